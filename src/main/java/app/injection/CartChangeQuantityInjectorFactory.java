/*
 * Creates the injector for a CartChangeProductQuantityDialogFragment. The null check runs first,
 * so a null fragment fails with NullPointerException before any injector exists. Otherwise every
 * call returns a new CartChangeQuantityMembersInjector sharing this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.changequantity.CartChangeProductQuantityDialogFragment;

public final class CartChangeQuantityInjectorFactory implements AndroidInjector.Factory<CartChangeProductQuantityDialogFragment> {
  public final AppComponentImpl componentImpl;

  public CartChangeQuantityInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CartChangeProductQuantityDialogFragment> create(
      CartChangeProductQuantityDialogFragment instance) {
    Objects.requireNonNull(instance);
    return new CartChangeQuantityMembersInjector(componentImpl);
  }
}
