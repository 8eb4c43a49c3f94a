package app.providers.primary;

import h8.c_2;

public final class ReceiptProvider implements c_2 {
  public static final class Holder {
    public static final ReceiptProvider instance = new ReceiptProvider();
  }

  /**
   * Returns a fresh EstimatesTracker per call; callers must cast the result.
   */
  @Override
  public final Object get() {
    return new EstimatesTracker();
  }
}
