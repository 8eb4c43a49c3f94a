package app.mapping;

import app.product.mapping.ProductCertificateFileMapper;
import javax.inject.Provider;

public final class UploadProvider implements Provider {
  public static final class Holder {
    public static final UploadProvider instance = new UploadProvider();
  }

  /**
   * Each call builds a new ProductCertificateFileMapper; nothing is cached here.
   */
  @Override
  public final Object get() {
    return new ProductCertificateFileMapper();
  }
}
