/*
 * Gives a CartInputCompanyFragment the view model factory and analytics manager it inherits from
 * BaseFragment. Both are pulled from the shared AppComponentImpl providers each time inject is
 * called.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.company.input.CartInputCompanyFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;

public final class CartInputCompanyFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public CartInputCompanyFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // An argument of any other type fails here with ClassCastException, before either field is
    // written.
    CartInputCompanyFragment instance = (CartInputCompanyFragment) fragment;
    ((BaseFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    ((BaseFragment) instance).analyticsManager = component.analyticsManagerProvider.get();
  }
}
