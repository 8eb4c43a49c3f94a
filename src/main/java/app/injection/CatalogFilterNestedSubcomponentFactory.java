/*
 * Maps a CatalogFilterNestedFragment to a new CatalogFilterNestedMembersInjector bound to the same
 * app component. The fragment is only type- and null-checked, never stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.filter.nested.CatalogFilterNestedFragment;

public final class CatalogFilterNestedSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public CatalogFilterNestedSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    CatalogFilterNestedFragment fragment = (CatalogFilterNestedFragment) instance;
    // Rejects a null instance with NullPointerException before any injector is built.
    Objects.requireNonNull(fragment);
    return new CatalogFilterNestedMembersInjector(component);
  }
}
