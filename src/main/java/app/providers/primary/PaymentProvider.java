/*
 * Returns a new ProductIdWithQtyMapper from every get() call, untyped, through the shared provider
 * in Holder.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class PaymentProvider implements Provider {
  public static final class Holder {
    public static final PaymentProvider instance = new PaymentProvider();
  }

  @Override
  public final Object get() {
    return new ProductIdWithQtyMapper();
  }
}
