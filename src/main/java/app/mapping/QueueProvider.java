/*
 * Returns a new OrderProjectMapper from each get() call; a shared provider lives in
 * Holder.instance.
 */
package app.mapping;

import javax.inject.Provider;

public final class QueueProvider implements Provider {
  public static final class Holder {
    public static final QueueProvider instance = new QueueProvider();
  }

  @Override
  public final Object get() {
    return new OrderProjectMapper();
  }
}
