/*
 * Creates a ProductInstructionDetailFragmentMembersInjector sharing this factory's
 * AppComponentImpl, after checking the argument is a non-null ProductInstructionDetailFragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionDetailFragment;

public final class ProductInstructionDetailFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public ProductInstructionDetailFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Wrong types throw ClassCastException; null throws NullPointerException.
    Objects.requireNonNull((ProductInstructionDetailFragment) fragment);
    return new ProductInstructionDetailFragmentMembersInjector(component);
  }
}
