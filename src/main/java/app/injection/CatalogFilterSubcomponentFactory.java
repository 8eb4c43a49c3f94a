/*
 * Checks that the given instance is a non-null CatalogFilterFragment, then returns a new
 * CatalogFilterMembersInjector sharing this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.filter.CatalogFilterFragment;

public final class CatalogFilterSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public CatalogFilterSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    CatalogFilterFragment fragment = (CatalogFilterFragment) instance;
    // A null instance stops here with NullPointerException.
    Objects.requireNonNull(fragment);
    return new CatalogFilterMembersInjector(component);
  }
}
