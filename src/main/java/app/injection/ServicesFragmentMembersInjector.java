/*
 * Injects the services fragment with the component's view model factory and analytics manager.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.service.presentation.common.ServicesAdapter;
import ru.cynetro.petrovich.service.presentation.services.ServicesFragment;

public final class ServicesFragmentMembersInjector implements AndroidInjector<ServicesFragment> {
  public final AppComponentImpl component;

  public ServicesFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(ServicesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The services adapter is created here with its own callback factory on each call, so separate
    // fragments never share one adapter.
    instance.servicesAdapter = new ServicesAdapter(new DiffUtilItemCallbackFactory());
  }
}
