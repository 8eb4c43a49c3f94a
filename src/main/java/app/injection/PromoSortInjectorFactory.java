/*
 * Provides the injector for PromoSortFragment. create throws NullPointerException if given null,
 * otherwise it returns a new PromoSortMembersInjector sharing the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.promos.presentation.sort.PromoSortFragment;

public final class PromoSortInjectorFactory implements AndroidInjector.Factory<PromoSortFragment> {
  public final AppComponentImpl componentImpl;

  public PromoSortInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<PromoSortFragment> create(PromoSortFragment instance) {
    Objects.requireNonNull(instance);
    return new PromoSortMembersInjector(componentImpl);
  }
}
