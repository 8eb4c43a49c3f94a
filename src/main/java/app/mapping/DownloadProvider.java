package app.mapping;

import h8.c_2;

public final class DownloadProvider implements c_2 {
  /**
   * Singleton is created on first access to Holder, exactly once.
   */
  public static final class Holder {
    public static final DownloadProvider instance = new DownloadProvider();
  }

  @Override
  public final Object get() {
    return new OrderPaymentFeaturesMapper();
  }
}
