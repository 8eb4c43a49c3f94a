/*
 * Every get call builds a new ProductCertificateFileMapper from component.self, so callers never
 * receive a cached one.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderM2 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderM2(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCertificateFileMapper(component.self);
  }
}
