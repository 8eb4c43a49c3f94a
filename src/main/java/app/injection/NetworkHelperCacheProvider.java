/*
 * Each get call returns a new NetworkHelperCache built on the component's self field, typed as
 * Object.
 */
package app.injection;

import javax.inject.Provider;

public final class NetworkHelperCacheProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public NetworkHelperCacheProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new NetworkHelperCache(component.self);
  }
}
