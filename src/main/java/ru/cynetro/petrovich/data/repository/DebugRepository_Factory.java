/*
 * Builds DebugRepository objects as a javax.inject.Provider, feeding the constructor a
 * PreferencesHelper taken from a stored provider.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;

public final class DebugRepository_Factory implements Provider<DebugRepository> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DebugRepository_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DebugRepository get() {
    // Resolves PreferencesHelper afresh and creates a new DebugRepository on every call, with no
    // caching.
    return newInstance(preferencesHelperProvider.get());
  }

  public static DebugRepository_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DebugRepository_Factory(preferencesHelperProvider);
  }

  /**
   * Direct route for a PreferencesHelper already in hand.
   */
  public static DebugRepository newInstance(PreferencesHelper preferencesHelper) {
    return new DebugRepository(preferencesHelper);
  }
}
