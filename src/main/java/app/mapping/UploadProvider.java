package app.mapping;

import app.product.mapping.ProductCardPresenterM2;
import javax.inject.Provider;

public final class UploadProvider implements Provider {
  public static final class Holder {
    public static final UploadProvider instance = new UploadProvider();
  }

  /**
   * Each call builds a new ProductCardPresenterM2; nothing is cached here.
   */
  @Override
  public final Object get() {
    return new ProductCardPresenterM2();
  }
}
