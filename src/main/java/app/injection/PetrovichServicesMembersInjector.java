/*
 * Injects a PetrovichServicesFragment. The view model factory and analytics manager are read from
 * component providers, and a services adapter is built locally.
 */
package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.service.presentation.common.ServicesAdapter;
import ru.cynetro.petrovich.service.presentation.petservices.PetrovichServicesFragment;

public final class PetrovichServicesMembersInjector implements AndroidInjector<PetrovichServicesFragment> {
  public final AppComponentImpl component;

  public PetrovichServicesMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(PetrovichServicesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // Each inject creates a new ServicesAdapter with its own DiffUtilItemCallbackFactory, so no
    // two fragment instances share one.
    instance.servicesAdapter = new ServicesAdapter(new DiffUtilItemCallbackFactory());
  }
}
