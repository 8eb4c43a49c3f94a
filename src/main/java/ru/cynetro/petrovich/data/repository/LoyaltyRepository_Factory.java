/*
 * Creates LoyaltyRepository objects as a javax.inject.Provider, pulling a PetrovichApiService and
 * a PreferencesHelper from two stored providers.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class LoyaltyRepository_Factory implements Provider<LoyaltyRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public LoyaltyRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public LoyaltyRepository get() {
    // The API service is resolved before PreferencesHelper, the same order as the constructor's
    // parameters, and a new repository comes back on each call.
    return newInstance(petrovichApiServiceProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Stores the providers only, and resolution waits for get().
   */
  public static LoyaltyRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LoyaltyRepository_Factory(petrovichApiServiceProvider, preferencesHelperProvider);
  }

  /**
   * Builds directly from two ready instances without provider lookups.
   */
  public static LoyaltyRepository newInstance(PetrovichApiService petrovichApiService,
      PreferencesHelper preferencesHelper) {
    return new LoyaltyRepository(petrovichApiService, preferencesHelper);
  }
}
