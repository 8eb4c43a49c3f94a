package app.providers.secondary;

import h8.c_2;

public final class SearchProvider implements c_2 {
  public static final class Holder {
    public static final SearchProvider instance = new SearchProvider();
  }

  /**
   * Returns a new ProductHelper per call, typed as Object for callers.
   */
  @Override
  public final Object get() {
    return new ProductHelper();
  }
}
