package app.providers.primary;

import h8.c_2;

public final class ContactsProvider implements c_2 {
  /**
   * Holder creates the single instance lazily, when first accessed, under JVM class-initialisation
   * locking.
   */
  public static final class Holder {
    public static final ContactsProvider instance = new ContactsProvider();
  }

  @Override
  public final Object get() {
    return new HeaderBinding();
  }
}
