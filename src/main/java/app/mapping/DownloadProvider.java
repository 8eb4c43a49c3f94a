/*
 * Returns a new OrderPaymentFeaturesMapper as a raw Object from each get() call; Holder.instance
 * is the shared provider.
 */
package app.mapping;

import app.providers.primary.OrderPaymentFeaturesMapper;
import javax.inject.Provider;

public final class DownloadProvider implements Provider {
  public static final class Holder {
    public static final DownloadProvider instance = new DownloadProvider();
  }

  @Override
  public final Object get() {
    return new OrderPaymentFeaturesMapper();
  }
}
