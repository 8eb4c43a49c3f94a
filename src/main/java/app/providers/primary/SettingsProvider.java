/*
 * Builds a new EstimateMapper on each get() call, with a shared provider kept in Holder.instance.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class SettingsProvider implements Provider {
  public static final class Holder {
    public static final SettingsProvider instance = new SettingsProvider();
  }

  @Override
  public final Object get() {
    return new EstimateMapper();
  }
}
