package app.mapping;

import h8.c_2;

public final class HistoryProvider implements c_2 {
  /**
   * Instance is built once, on first use of Holder.
   */
  public static final class Holder {
    public static final HistoryProvider instance = new HistoryProvider();
  }

  @Override
  public final Object get() {
    return new GetUserSettingsSectionUseCase();
  }
}
