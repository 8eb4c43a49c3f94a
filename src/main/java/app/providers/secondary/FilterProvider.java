/*
 * Creates a new ApiProductDelivery per get() call, returned untyped so callers must cast it;
 * Holder.instance is shared.
 */
package app.providers.secondary;

import api.model4.ApiProductDelivery;
import javax.inject.Provider;

public final class FilterProvider implements Provider {
  public static final class Holder {
    public static final FilterProvider instance = new FilterProvider();
  }

  @Override
  public final Object get() {
    return new ApiProductDelivery();
  }
}
