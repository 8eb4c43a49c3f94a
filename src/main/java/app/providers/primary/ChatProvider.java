package app.providers.primary;

import h8.c_2;

public final class ChatProvider implements c_2 {
  public static final class Holder {
    public static final ChatProvider instance = new ChatProvider();
  }

  /**
   * Builds a new EstimateItemIdWithQtyMapper per call; the Object needs casting.
   */
  @Override
  public final Object get() {
    return new EstimateItemIdWithQtyMapper();
  }
}
