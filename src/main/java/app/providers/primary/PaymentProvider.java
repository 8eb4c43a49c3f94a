package app.providers.primary;

import h8.c_2;

public final class PaymentProvider implements c_2 {
  /**
   * Instance is built lazily and only once, when Holder first loads.
   */
  public static final class Holder {
    public static final PaymentProvider instance = new PaymentProvider();
  }

  @Override
  public final Object get() {
    return new EstimatesFormatter();
  }
}
