package app.mapping;

import h8.c_2;

public final class AccountProvider implements c_2 {
  public static final class Holder {
    public static final AccountProvider instance = new AccountProvider();
  }

  /**
   * Returns a fresh ProductHelper per call, typed as Object for callers.
   */
  @Override
  public final Object get() {
    return new ProductHelper();
  }
}
