/*
 * Each get() call returns a new CheckoutDeliveryDateTimeViewModel as Object; Holder.instance is
 * the shared provider.
 */
package app.mapping;

import javax.inject.Provider;

public final class LoaderProvider implements Provider {
  public static final class Holder {
    public static final LoaderProvider instance = new LoaderProvider();
  }

  @Override
  public final Object get() {
    return new CheckoutDeliveryDateTimeViewModel();
  }
}
