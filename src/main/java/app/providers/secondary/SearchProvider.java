/*
 * Returns a fresh ProductHelper on every get() call, typed as Object; the shared provider lives in
 * Holder.instance.
 */
package app.providers.secondary;

import reviews.ProductHelper;
import javax.inject.Provider;

public final class SearchProvider implements Provider {
  public static final class Holder {
    public static final SearchProvider instance = new SearchProvider();
  }

  @Override
  public final Object get() {
    return new ProductHelper();
  }
}
