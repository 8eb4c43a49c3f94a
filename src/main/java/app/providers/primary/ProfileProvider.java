/*
 * Supplies a fresh EstimateItemTypeMapper per get() call, typed as Object; Holder.instance holds
 * the shared provider.
 */
package app.providers.primary;

import javax.inject.Provider;

public final class ProfileProvider implements Provider {
  public static final class Holder {
    public static final ProfileProvider instance = new ProfileProvider();
  }

  @Override
  public final Object get() {
    return new EstimateItemTypeMapper();
  }
}
