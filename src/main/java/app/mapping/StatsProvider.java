package app.mapping;

import h8.c_2;

public final class StatsProvider implements c_2 {
  /**
   * Singleton is created lazily, once, when Holder first loads.
   */
  public static final class Holder {
    public static final StatsProvider instance = new StatsProvider();
  }

  @Override
  public final Object get() {
    return new ReceiptMapper();
  }
}
