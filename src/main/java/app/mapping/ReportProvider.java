/*
 * Creates a fresh ApiKitProduct per get() call; callers reach the provider through
 * Holder.instance.
 */
package app.mapping;

import javax.inject.Provider;

public final class ReportProvider implements Provider {
  public static final class Holder {
    public static final ReportProvider instance = new ReportProvider();
  }

  @Override
  public final Object get() {
    return new ApiKitProduct();
  }
}
