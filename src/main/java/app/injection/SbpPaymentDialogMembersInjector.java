/*
 * Fills an SbpPaymentDialog with the component's view-model factory and analytics manager, plus
 * its own banks adapter built on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpBanksAdapter;
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentDialog;

public final class SbpPaymentDialogMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public SbpPaymentDialogMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SbpPaymentDialog injectInstance = (SbpPaymentDialog) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // Built the same way as in the all-banks fragment injector. Keep the two in step if the
    // adapter's constructor changes.
    injectInstance.sbpBanksAdapter = new SbpBanksAdapter(new DiffUtilItemCallbackFactory());
  }
}
