package app.providers.secondary;

import h8.c_2;

public final class DetailProvider implements c_2 {
  /**
   * Holder defers creating the instance until first use; initialization is thread-safe.
   */
  public static final class Holder {
    public static final DetailProvider instance = new DetailProvider();
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterM2();
  }
}
