/*
 * Creates a fresh HeaderBinding on each get() call, returned as Object; Holder keeps the shared
 * provider.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class ContactsProvider implements Provider {
  public static final class Holder {
    public static final ContactsProvider instance = new ContactsProvider();
  }

  @Override
  public final Object get() {
    return new HeaderBinding();
  }
}
