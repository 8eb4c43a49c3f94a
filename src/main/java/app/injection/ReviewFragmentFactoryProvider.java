package app.injection;

import provider.Provider2;

public final class ReviewFragmentFactoryProvider implements Provider2<Object> {
  public final AppComponentImpl component;

  public ReviewFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Each call returns a new subcomponent factory around component.self, with no caching.
   */
  @Override
  public final Object get() {
    return new ReviewFragmentSubcomponentFactory(component.self);
  }
}
