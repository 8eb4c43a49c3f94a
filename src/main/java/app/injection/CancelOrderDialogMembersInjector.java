/*
 * Gives a cancel order dialog its view model factory and analytics manager, both read from the
 * component's providers each time inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;
import ru.cynetro.petrovich.orders.presentation.order.cancel.CancelOrderDialog;

public final class CancelOrderDialogMembersInjector implements AndroidInjector<CancelOrderDialog> {
  public final AppComponentImpl component;

  public CancelOrderDialogMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(CancelOrderDialog instance) {
    // The injected fields are declared on the base dialog class
    BaseBottomSheetDialogFragment dialog = instance;
    // Assigning through the base type writes the base class fields; in Java, field access follows
    // the declared type, not the runtime class.
    dialog.viewModelFactory = component.viewModelFactoryProvider.get();
    dialog.analyticsManager = component.analyticsManagerProvider.get();
  }
}
