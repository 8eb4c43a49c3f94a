/*
 * Returns a fresh OrderProductMapper per get() call, typed as Object, with a shared provider in
 * Holder.
 */
package app.mapping;

import javax.inject.Provider;

public final class SyncProvider implements Provider {
  public static final class Holder {
    public static final SyncProvider instance = new SyncProvider();
  }

  @Override
  public final Object get() {
    return new OrderProductMapper();
  }
}
