/*
 * Each get() call returns a new ApiBelleNixToStock; Holder.instance keeps a shared provider of
 * this type.
 */
package app.providers.secondary;

import javax.inject.Provider;

public final class AlertProvider implements Provider {
  public static final class Holder {
    public static final AlertProvider instance = new AlertProvider();
  }

  @Override
  public final Object get() {
    return new ApiBelleNixToStock();
  }
}
