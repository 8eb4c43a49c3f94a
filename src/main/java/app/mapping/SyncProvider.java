package app.mapping;

import h8.c_2;

public final class SyncProvider implements c_2 {
  public static final class Holder {
    public static final SyncProvider instance = new SyncProvider();
  }

  /**
   * Returns a new OrderProductMapper per call; callers cast from Object.
   */
  @Override
  public final Object get() {
    return new OrderProductMapper();
  }
}
