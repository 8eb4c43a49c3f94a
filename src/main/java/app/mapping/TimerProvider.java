/*
 * Builds a new CartItemMapper on each get() call; the shared provider sits in Holder.instance.
 */
package app.mapping;

import javax.inject.Provider;

public final class TimerProvider implements Provider {
  public static final class Holder {
    public static final TimerProvider instance = new TimerProvider();
  }

  @Override
  public final Object get() {
    return new CartItemMapper();
  }
}
