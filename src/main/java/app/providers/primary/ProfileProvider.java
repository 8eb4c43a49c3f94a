package app.providers.primary;

import h8.c_2;

public final class ProfileProvider implements c_2 {
  /**
   * Instance is created on first use of Holder, once per classloader.
   */
  public static final class Holder {
    public static final ProfileProvider instance = new ProfileProvider();
  }

  @Override
  public final Object get() {
    return new EstimateItemTypeMapper();
  }
}
