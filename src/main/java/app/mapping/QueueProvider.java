package app.mapping;

import h8.c_2;

public final class QueueProvider implements c_2 {
  /**
   * Holder defers building the instance until first use; initialization is thread-safe.
   */
  public static final class Holder {
    public static final QueueProvider instance = new QueueProvider();
  }

  @Override
  public final Object get() {
    return new OrderProjectMapper();
  }
}
