/*
 * Returns a fresh HeaderBinding from each get() call; the shared provider sits in Holder.instance.
 */
package app.providers.secondary;

import javax.inject.Provider;

public final class BannerProvider implements Provider {
  public static final class Holder {
    public static final BannerProvider instance = new BannerProvider();
  }

  @Override
  public final Object get() {
    return new HeaderBinding();
  }
}
