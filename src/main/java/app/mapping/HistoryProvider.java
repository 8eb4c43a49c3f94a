/*
 * Creates a new GetUserSettingsSectionUseCase per get() call and returns it untyped, so callers
 * cast it; Holder keeps the shared instance.
 */
package app.mapping;

import signin.navigation.GetUserSettingsSectionUseCase;
import javax.inject.Provider;

public final class HistoryProvider implements Provider {
  public static final class Holder {
    public static final HistoryProvider instance = new HistoryProvider();
  }

  @Override
  public final Object get() {
    return new GetUserSettingsSectionUseCase();
  }
}
