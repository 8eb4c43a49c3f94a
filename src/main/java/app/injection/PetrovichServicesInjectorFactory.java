/*
 * Returns the injector for PetrovichServicesFragment. create throws NullPointerException for a
 * null fragment and otherwise returns a new PetrovichServicesMembersInjector bound to this
 * factory's component, without storing the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.service.presentation.petservices.PetrovichServicesFragment;

public final class PetrovichServicesInjectorFactory implements AndroidInjector.Factory<PetrovichServicesFragment> {
  public final AppComponentImpl componentImpl;

  public PetrovichServicesInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<PetrovichServicesFragment> create(PetrovichServicesFragment instance) {
    Objects.requireNonNull(instance);
    return new PetrovichServicesMembersInjector(componentImpl);
  }
}
