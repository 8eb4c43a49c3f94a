/*
 * Each get() call hands back a new ApiProductSubdivision as Object; Holder.instance holds the
 * shared provider.
 */
package app.providers.secondary;

import javax.inject.Provider;

public final class NoticeProvider implements Provider {
  public static final class Holder {
    public static final NoticeProvider instance = new NoticeProvider();
  }

  @Override
  public final Object get() {
    return new ApiProductSubdivision();
  }
}
