/*
 * Hands out injectors for FilterNestedFragment. create throws NullPointerException when the
 * fragment is null, else returns a new FilterNestedMembersInjector bound to the same component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment;

public final class FilterNestedInjectorFactory implements AndroidInjector.Factory<FilterNestedFragment> {
  public final AppComponentImpl componentImpl;

  public FilterNestedInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<FilterNestedFragment> create(FilterNestedFragment instance) {
    Objects.requireNonNull(instance);
    return new FilterNestedMembersInjector(componentImpl);
  }
}
