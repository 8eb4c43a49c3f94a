/*
 * Supplies a new ProductCertificateFileMapper on every get() call and returns it as Object; Holder
 * keeps the shared provider.
 */
package app.providers.secondary;

import app.product.mapping.ProductCertificateFileMapper;
import javax.inject.Provider;

public final class DetailProvider implements Provider {
  public static final class Holder {
    public static final DetailProvider instance = new DetailProvider();
  }

  @Override
  public final Object get() {
    return new ProductCertificateFileMapper();
  }
}
