package app.mapping;

import h8.c_2;

public final class ReportProvider implements c_2 {
  public static final class Holder {
    public static final ReportProvider instance = new ReportProvider();
  }

  /**
   * Each call creates a new ApiKitProduct, returned as untyped Object.
   */
  @Override
  public final Object get() {
    return new ApiKitProduct();
  }
}
