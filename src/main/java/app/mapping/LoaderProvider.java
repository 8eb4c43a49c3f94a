package app.mapping;

import h8.c_2;

public final class LoaderProvider implements c_2 {
  /**
   * Holder defers instance creation until first access; JVM class init is thread-safe.
   */
  public static final class Holder {
    public static final LoaderProvider instance = new LoaderProvider();
  }

  @Override
  public final Object get() {
    return new CheckoutDeliveryDateTimeViewModel();
  }
}
