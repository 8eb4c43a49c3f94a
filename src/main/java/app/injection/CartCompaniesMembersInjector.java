/*
 * Injects a CartCompaniesFragment. The view model factory and analytics manager come from
 * component providers, while the companies adapter is built locally.
 */
package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.companies.CartCompaniesCompanyAdapter;
import ru.cynetro.petrovich.cart.presentation.cart.companies.CartCompaniesFragment;

public final class CartCompaniesMembersInjector implements AndroidInjector<CartCompaniesFragment> {
  public final AppComponentImpl component;

  public CartCompaniesMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CartCompaniesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // Each inject builds a new adapter with its own DiffUtilItemCallbackFactory, so two fragment
    // instances never hold the same adapter.
    instance.companiesAdapter = new CartCompaniesCompanyAdapter(new DiffUtilItemCallbackFactory());
  }
}
