package app.mapping;

import h8.c_2;

public final class TimerProvider implements c_2 {
  public static final class Holder {
    public static final TimerProvider instance = new TimerProvider();
  }

  /**
   * Builds a fresh CartItemMapper per call; the caller must cast it.
   */
  @Override
  public final Object get() {
    return new CartItemMapper();
  }
}
