/*
 * Creates AnalyticsRepositoryImpl objects as a javax.inject.Provider from two stored providers,
 * one for ResourceRepository and one for PreferencesHelper.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;

public final class AnalyticsRepositoryImpl_Factory implements Provider<AnalyticsRepositoryImpl> {
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // Resolves ResourceRepository before PreferencesHelper, matching the constructor's parameter
    // order. If either provider throws, nothing is built and the exception propagates.
    return newInstance(resourceRepositoryProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that only stores the providers and resolves nothing
   * until get() is called.
   */
  public static AnalyticsRepositoryImpl_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AnalyticsRepositoryImpl_Factory(resourceRepositoryProvider, preferencesHelperProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(ResourceRepository resourceRepository,
      PreferencesHelper preferencesHelper) {
    return new AnalyticsRepositoryImpl(resourceRepository, preferencesHelper);
  }
}
