package app.mapping;

import h8.c_2;

public final class RetryProvider implements c_2 {
  public static final class Holder {
    public static final RetryProvider instance = new RetryProvider();
  }

  /**
   * Each call creates a fresh ApiProductSubdivision, returned as plain Object.
   */
  @Override
  public final Object get() {
    return new ApiProductSubdivision();
  }
}
