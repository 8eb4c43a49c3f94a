package app.mapping;

import h8.c_2;

public final class LogProvider implements c_2 {
  /**
   * Instance is built lazily and only once, when Holder first loads.
   */
  public static final class Holder {
    public static final LogProvider instance = new LogProvider();
  }

  @Override
  public final Object get() {
    return new ApiBelleNixToStock();
  }
}
