/*
 * Builds a new SearchAddressSubcomponentFactory from the component's self field for each get call
 * and returns it as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchAddressFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public SearchAddressFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SearchAddressSubcomponentFactory(component.self);
  }
}
