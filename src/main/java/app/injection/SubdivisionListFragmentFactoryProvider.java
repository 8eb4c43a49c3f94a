/*
 * Each get call constructs a fresh SubdivisionListFragmentSubcomponentFactory bound to
 * component.appComponent and returns it typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class SubdivisionListFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public SubdivisionListFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SubdivisionListFragmentSubcomponentFactory(component.appComponent);
  }
}
