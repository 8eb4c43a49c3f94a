/*
 * Builds a fresh ApiProduct per get() call, through the shared provider kept in Holder.instance.
 */
package app.providers.secondary;

import javax.inject.Provider;

public final class MenuProvider implements Provider {
  public static final class Holder {
    public static final MenuProvider instance = new MenuProvider();
  }

  @Override
  public final Object get() {
    return new ApiProduct();
  }
}
