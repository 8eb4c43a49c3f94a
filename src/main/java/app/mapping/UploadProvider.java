package app.mapping;

import h8.c_2;

public final class UploadProvider implements c_2 {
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
