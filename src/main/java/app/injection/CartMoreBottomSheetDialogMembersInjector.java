/*
 * Fills a CartMoreBottomSheetDialog's view model factory and analytics manager. It writes them as
 * BaseBottomSheetDialogFragment fields, taking each from the matching AppComponentImpl provider on
 * every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.more.CartMoreBottomSheetDialog;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class CartMoreBottomSheetDialogMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public CartMoreBottomSheetDialogMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // A wrong-typed argument stops here with ClassCastException, so the dialog is never left
    // half-filled.
    CartMoreBottomSheetDialog instance = (CartMoreBottomSheetDialog) fragment;
    ((BaseBottomSheetDialogFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    ((BaseBottomSheetDialogFragment) instance).analyticsManager = component.analyticsManagerProvider.get();
  }
}
