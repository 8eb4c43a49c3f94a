/*
 * Populates a CartChangeProductQuantityDialogFragment with three values, each read from a
 * component provider at inject time: the view model factory, the analytics manager and the
 * validation errors helper. No object is built locally here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.changequantity.CartChangeProductQuantityDialogFragment;

public final class CartChangeQuantityMembersInjector implements AndroidInjector<CartChangeProductQuantityDialogFragment> {
  public final AppComponentImpl component;

  public CartChangeQuantityMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CartChangeProductQuantityDialogFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
  }
}
