package app.providers.secondary;

import h8.c_2;

public final class BannerProvider implements c_2 {
  /**
   * Holder creates the single instance lazily; JVM class init guards concurrency.
   */
  public static final class Holder {
    public static final BannerProvider instance = new BannerProvider();
  }

  @Override
  public final Object get() {
    return new HeaderBinding();
  }
}
