/*
 * Each get call builds a separate CartRecommendedReplacementsFragmentInjectorFactory from the
 * component's self field and returns it as Object for the caller to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class CartRecommendedReplacementsFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CartRecommendedReplacementsFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new CartRecommendedReplacementsFragmentInjectorFactory(component.self);
  }
}
