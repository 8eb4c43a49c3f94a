/*
 * Checks that the instance is a non-null ProductPropertiesFragment, then returns a new
 * ProductPropertiesMembersInjector sharing this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.properties.ProductPropertiesFragment;

public final class ProductPropertiesSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public ProductPropertiesSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ProductPropertiesFragment fragment = (ProductPropertiesFragment) instance;
    // A null fragment throws NullPointerException before any injector is built.
    Objects.requireNonNull(fragment);
    return new ProductPropertiesMembersInjector(component);
  }
}
