package app.providers.primary;

import h8.c_2;

public final class CartProvider implements c_2 {
  public static final class Holder {
    public static final CartProvider instance = new CartProvider();
  }

  /**
   * Builds a new OrderPaymentFeaturesMapper each call, returned as plain Object.
   */
  @Override
  public final Object get() {
    return new OrderPaymentFeaturesMapper();
  }
}
