package app.injection;

import provider.Provider2;

public final class SearchAddressFactoryProvider implements Provider2<Object> {
  public final AppComponentImpl component;

  public SearchAddressFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Each call returns a new subcomponent factory around component.self, with no caching.
   */
  @Override
  public final Object get() {
    return new SearchAddressSubcomponentFactory(component.self);
  }
}
