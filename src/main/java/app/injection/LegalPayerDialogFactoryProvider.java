/*
 * Every get call returns a new LegalPayerDialogSubcomponentFactory built on
 * component.appComponent, with no caching.
 */
package app.injection;

import javax.inject.Provider;

public final class LegalPayerDialogFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public LegalPayerDialogFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LegalPayerDialogSubcomponentFactory(component.appComponent);
  }
}
