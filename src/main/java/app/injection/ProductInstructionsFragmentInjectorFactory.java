/*
 * Returns a ProductInstructionsFragmentInjector bound to this factory's AppComponentImpl. The
 * fragment passed in is validated, then discarded.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsFragment;

public final class ProductInstructionsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public ProductInstructionsFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast rejects other types, and requireNonNull rejects null.
    Objects.requireNonNull((ProductInstructionsFragment) fragment);
    return new ProductInstructionsFragmentInjector(component);
  }
}
