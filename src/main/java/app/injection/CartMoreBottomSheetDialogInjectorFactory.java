/*
 * Creates a CartMoreBottomSheetDialogMembersInjector bound to this factory's AppComponentImpl. The
 * dialog passed to create is only checked, never stored; it is filled later through the returned
 * injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.cart.more.CartMoreBottomSheetDialog;

public final class CartMoreBottomSheetDialogInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public CartMoreBottomSheetDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast throws ClassCastException for a wrong type, and requireNonNull throws on null, so
    // no injector is built for bad input.
    Objects.requireNonNull((CartMoreBottomSheetDialog) fragment);
    return new CartMoreBottomSheetDialogMembersInjector(component);
  }
}
