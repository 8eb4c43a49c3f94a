/*
 * Builds the injector for a FilterFragment. create throws NullPointerException on null and
 * otherwise returns a new FilterMembersInjector sharing this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment;

public final class FilterInjectorFactory implements AndroidInjector.Factory<FilterFragment> {
  public final AppComponentImpl componentImpl;

  public FilterInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<FilterFragment> create(FilterFragment instance) {
    Objects.requireNonNull(instance);
    return new FilterMembersInjector(componentImpl);
  }
}
