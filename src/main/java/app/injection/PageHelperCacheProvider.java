package app.injection;

import provider.Provider2;

public final class PageHelperCacheProvider implements Provider2<Object> {
  public final AppComponentImpl component;

  public PageHelperCacheProvider(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Each call returns a new PageHelperCache around component.self.
   */
  @Override
  public final Object get() {
    return new PageHelperCache(component.self);
  }
}
