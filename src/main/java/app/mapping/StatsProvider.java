/*
 * Each get() call builds a new ReceiptMapper; Holder.instance holds a shared provider of this
 * type.
 */
package app.mapping;

import javax.inject.Provider;

public final class StatsProvider implements Provider {
  public static final class Holder {
    public static final StatsProvider instance = new StatsProvider();
  }

  @Override
  public final Object get() {
    return new ReceiptMapper();
  }
}
