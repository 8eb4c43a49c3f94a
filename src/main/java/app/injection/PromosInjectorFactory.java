/*
 * Builds injectors for PromosFragment. create throws NullPointerException on a null fragment and
 * otherwise returns a new PromosMembersInjector bound to this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.promos.presentation.promos.PromosFragment;

public final class PromosInjectorFactory implements AndroidInjector.Factory<PromosFragment> {
  public final AppComponentImpl componentImpl;

  public PromosInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<PromosFragment> create(PromosFragment instance) {
    Objects.requireNonNull(instance);
    return new PromosMembersInjector(componentImpl);
  }
}
