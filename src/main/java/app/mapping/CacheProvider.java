package app.mapping;

import h8.c_2;

public final class CacheProvider implements c_2 {
  public static final class Holder {
    public static final CacheProvider instance = new CacheProvider();
  }

  /**
   * Each call returns a new CartTotalsMapper; no instance is shared.
   */
  @Override
  public final Object get() {
    return new CartTotalsMapper();
  }
}
