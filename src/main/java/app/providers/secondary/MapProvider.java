/*
 * Returns a new OrderProductMapper on each get() call; Holder.instance holds a shared provider.
 */
package app.providers.secondary;

import javax.inject.Provider;

public final class MapProvider implements Provider {
  public static final class Holder {
    public static final MapProvider instance = new MapProvider();
  }

  @Override
  public final Object get() {
    return new OrderProductMapper();
  }
}
