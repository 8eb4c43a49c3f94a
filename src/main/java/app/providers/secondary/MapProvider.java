package app.providers.secondary;

import h8.c_2;

public final class MapProvider implements c_2 {
  public static final class Holder {
    public static final MapProvider instance = new MapProvider();
  }

  /**
   * Each call builds a fresh OrderProductMapper; callers cast from Object.
   */
  @Override
  public final Object get() {
    return new OrderProductMapper();
  }
}
