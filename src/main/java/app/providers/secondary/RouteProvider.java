package app.providers.secondary;

import h8.c_2;

public final class RouteProvider implements c_2 {
  /**
   * Instance is created once, lazily, when Holder is first touched.
   */
  public static final class Holder {
    public static final RouteProvider instance = new RouteProvider();
  }

  @Override
  public final Object get() {
    return new OrderProjectMapper();
  }
}
