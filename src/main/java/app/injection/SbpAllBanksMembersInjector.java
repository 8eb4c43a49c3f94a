/*
 * Fills an SbpAllBanksFragment with the component's view-model factory and analytics manager, plus
 * a banks adapter created on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpBanksAdapter;
import ru.cynetro.petrovich.orders.presentation.order.sbp.all.SbpAllBanksFragment;

public final class SbpAllBanksMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public SbpAllBanksMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SbpAllBanksFragment injectInstance = (SbpAllBanksFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // This matches the SBP payment dialog injector's construction, and each injector gives its
    // adapter a separate DiffUtilItemCallbackFactory.
    injectInstance.sbpBanksAdapter = new SbpBanksAdapter(new DiffUtilItemCallbackFactory());
  }
}
