package app.mapping;

import h8.c_2;

public final class TokenProvider implements c_2 {
  /**
   * Holder creates the single instance lazily under JVM class-initialisation locking.
   */
  public static final class Holder {
    public static final TokenProvider instance = new TokenProvider();
  }

  @Override
  public final Object get() {
    return new AddLoyaltyCardMembersInjector();
  }
}
