package app.providers.primary;

import h8.c_2;

public final class OrdersProvider implements c_2 {
  /**
   * Holder defers creating the singleton until first access; class init is thread-safe.
   */
  public static final class Holder {
    public static final OrdersProvider instance = new OrdersProvider();
  }

  @Override
  public final Object get() {
    return new EstimatesRemoteApi();
  }
}
