package app.providers.secondary;

import h8.c_2;

public final class FilterProvider implements c_2 {
  /**
   * Singleton is built on first access to Holder, exactly once.
   */
  public static final class Holder {
    public static final FilterProvider instance = new FilterProvider();
  }

  @Override
  public final Object get() {
    return new ApiProductDelivery();
  }
}
