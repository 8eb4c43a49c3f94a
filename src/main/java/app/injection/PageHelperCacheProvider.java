/*
 * Builds a new PageHelperCache on the component's self field for every get call and returns it as
 * Object.
 */
package app.injection;

import javax.inject.Provider;

public final class PageHelperCacheProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public PageHelperCacheProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new PageHelperCache(component.self);
  }
}
