/*
 * Supplies a new OrderPaymentFeaturesMapper per get() call from the shared provider in
 * Holder.instance.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class CartProvider implements Provider {
  public static final class Holder {
    public static final CartProvider instance = new CartProvider();
  }

  @Override
  public final Object get() {
    return new OrderPaymentFeaturesMapper();
  }
}
