/*
 * Returns a new EstimateItemIdWithQtyMapper on each get() call; Holder.instance keeps a shared
 * provider.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class ChatProvider implements Provider {
  public static final class Holder {
    public static final ChatProvider instance = new ChatProvider();
  }

  @Override
  public final Object get() {
    return new EstimateItemIdWithQtyMapper();
  }
}
