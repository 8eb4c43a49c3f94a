/*
 * Hands out a new ApiBelleNixToStock on every get() call, through the shared provider in Holder.
 */
package app.mapping;

import javax.inject.Provider;

public final class LogProvider implements Provider {
  public static final class Holder {
    public static final LogProvider instance = new LogProvider();
  }

  @Override
  public final Object get() {
    return new ApiBelleNixToStock();
  }
}
