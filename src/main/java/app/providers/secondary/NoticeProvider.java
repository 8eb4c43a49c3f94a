package app.providers.secondary;

import h8.c_2;

public final class NoticeProvider implements c_2 {
  public static final class Holder {
    public static final NoticeProvider instance = new NoticeProvider();
  }

  /**
   * Returns a new ApiProductSubdivision every call; nothing is cached.
   */
  @Override
  public final Object get() {
    return new ApiProductSubdivision();
  }
}
