package app.providers.secondary;

import h8.c_2;

public final class AlertProvider implements c_2 {
  /**
   * Holder builds the singleton on first access under class-initialisation locking.
   */
  public static final class Holder {
    public static final AlertProvider instance = new AlertProvider();
  }

  @Override
  public final Object get() {
    return new ApiBelleNixToStock();
  }
}
