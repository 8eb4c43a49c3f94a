/*
 * Supplies a new OrderProjectMapper from each get() call, via a shared provider in
 * Holder.instance.
 */
package app.providers.secondary;

import javax.inject.Provider;

public final class RouteProvider implements Provider {
  public static final class Holder {
    public static final RouteProvider instance = new RouteProvider();
  }

  @Override
  public final Object get() {
    return new OrderProjectMapper();
  }
}
