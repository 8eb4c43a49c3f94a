/*
 * Each get() call returns a new AddLoyaltyCardMembersInjector as Object; Holder.instance is the
 * shared provider.
 */
package app.mapping;

import javax.inject.Provider;

public final class TokenProvider implements Provider {
  public static final class Holder {
    public static final TokenProvider instance = new TokenProvider();
  }

  @Override
  public final Object get() {
    return new AddLoyaltyCardMembersInjector();
  }
}
