package app.providers.primary;

import h8.c_2;

public final class SettingsProvider implements c_2 {
  public static final class Holder {
    public static final SettingsProvider instance = new SettingsProvider();
  }

  /**
   * Every call returns a fresh EstimateMapper; nothing is cached or shared.
   */
  @Override
  public final Object get() {
    return new EstimateMapper();
  }
}
