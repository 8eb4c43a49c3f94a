/*
 * Returns a newly built TorlaNorFragmentSubcomponentFactory over component.appComponent every time
 * get is called.
 */
package app.injection;

import javax.inject.Provider;

public final class TorlaNorFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public TorlaNorFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new TorlaNorFragmentSubcomponentFactory(component.appComponent);
  }
}
