package app.providers.primary;

import javax.inject.Provider;

public final class ReceiptProvider implements Provider {
  public static final class Holder {
    public static final ReceiptProvider instance = new ReceiptProvider();
  }

  /**
   * Returns a fresh ShortEstimateMapper per call; callers must cast the result.
   */
  @Override
  public final Object get() {
    return new ShortEstimateMapper();
  }
}
