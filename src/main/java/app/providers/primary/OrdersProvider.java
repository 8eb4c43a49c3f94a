/*
 * Each get() call builds a new FlatEstimateMapper; a shared provider is held in Holder.instance.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class OrdersProvider implements Provider {
  public static final class Holder {
    public static final OrdersProvider instance = new OrdersProvider();
  }

  @Override
  public final Object get() {
    return new FlatEstimateMapper();
  }
}
