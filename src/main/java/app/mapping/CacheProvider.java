/*
 * Builds a fresh CartTotalsMapper on each get() call, with a single shared provider instance held
 * in Holder.
 */
package app.mapping;

import app.cart.mapping2.CartTotalsMapper;
import javax.inject.Provider;

public final class CacheProvider implements Provider {
  public static final class Holder {
    public static final CacheProvider instance = new CacheProvider();
  }

  @Override
  public final Object get() {
    return new CartTotalsMapper();
  }
}
