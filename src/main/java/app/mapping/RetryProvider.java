/*
 * Supplies a new ApiProductSubdivision from each get() call, via the shared Holder.instance
 * provider.
 */
package app.mapping;

import javax.inject.Provider;

public final class RetryProvider implements Provider {
  public static final class Holder {
    public static final RetryProvider instance = new RetryProvider();
  }

  @Override
  public final Object get() {
    return new ApiProductSubdivision();
  }
}
