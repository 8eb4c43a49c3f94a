/*
 * Accepts a non-null ProductZalmeRoFragment and returns a new ProductZalmeRoMembersInjector bound
 * to this factory's app component. The instance is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment;

public final class ProductZalmeRoSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public ProductZalmeRoSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ProductZalmeRoFragment fragment = (ProductZalmeRoFragment) instance;
    // A null instance throws NullPointerException here.
    Objects.requireNonNull(fragment);
    return new ProductZalmeRoMembersInjector(component);
  }
}
