package app.providers.secondary;

import h8.c_2;

public final class MenuProvider implements c_2 {
  public static final class Holder {
    public static final MenuProvider instance = new MenuProvider();
  }

  /**
   * Each call builds a new ApiProduct; results are never reused here.
   */
  @Override
  public final Object get() {
    return new ApiProduct();
  }
}
