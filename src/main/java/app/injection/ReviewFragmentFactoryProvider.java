/*
 * Each get call returns a new ReviewFragmentSubcomponentFactory over the component's self field,
 * exposed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ReviewFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public ReviewFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ReviewFragmentSubcomponentFactory(component.self);
  }
}
