/*
 * Supplies a new ProductHelper on each get() call; Holder keeps one shared instance of this
 * provider.
 */
package app.mapping;

import reviews.ProductHelper;
import javax.inject.Provider;

public final class AccountProvider implements Provider {
  public static final class Holder {
    public static final AccountProvider instance = new AccountProvider();
  }

  @Override
  public final Object get() {
    return new ProductHelper();
  }
}
