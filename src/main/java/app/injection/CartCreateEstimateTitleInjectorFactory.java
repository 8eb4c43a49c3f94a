/*
 * Returns the injector for a CartCreateEstimateTitleDialogFragment. A null fragment makes create
 * throw NullPointerException. Any other call yields a new
 * CartCreateEstimateTitleDialogFragmentMembersInjector holding this factory's component, and the
 * fragment reference is dropped after the check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.createestimatetitle.CartCreateEstimateTitleDialogFragment;

public final class CartCreateEstimateTitleInjectorFactory implements AndroidInjector.Factory<CartCreateEstimateTitleDialogFragment> {
  public final AppComponentImpl componentImpl;

  public CartCreateEstimateTitleInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CartCreateEstimateTitleDialogFragment> create(
      CartCreateEstimateTitleDialogFragment instance) {
    Objects.requireNonNull(instance);
    return new CartCreateEstimateTitleDialogFragmentMembersInjector(componentImpl);
  }
}
