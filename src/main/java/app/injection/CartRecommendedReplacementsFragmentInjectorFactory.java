/*
 * Returns a CartRecommendedReplacementsFragmentInjector that shares this factory's
 * AppComponentImpl. The fragment given to create is type- and null-checked but not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.recommendedreplacements.CartRecommendedReplacementsFragment;

public final class CartRecommendedReplacementsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public CartRecommendedReplacementsFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast rejects other types with ClassCastException, and requireNonNull rejects null.
    Objects.requireNonNull((CartRecommendedReplacementsFragment) fragment);
    return new CartRecommendedReplacementsFragmentInjector(component);
  }
}
