/*
 * Acts as a javax.inject.Provider for CartRepository, storing providers for the API service,
 * DatabaseHelper, CheckoutRepository, PromosSpecialTermsAndServicesRepository and
 * PreferencesHelper. Each get() resolves all five and passes them to the CartRepository
 * constructor, so every call yields a new repository rather than a shared one.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class CartRepository_Factory implements Provider<CartRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * If this provider is a CheckoutRepository_Factory, each get() here also builds a fresh
   * CheckoutRepository with its own three dependencies.
   */
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CartRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.promosSpecialTermsAndServicesRepositoryProvider = promosSpecialTermsAndServicesRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CartRepository get() {
    // Providers are called left to right in constructor order: API service, DatabaseHelper,
    // CheckoutRepository, the promos repository, then PreferencesHelper. If one throws, the later
    // ones are not called and no CartRepository is built.
    return newInstance(petrovichApiServiceProvider.get(), databaseHelperProvider.get(), checkoutRepositoryProvider.get(), promosSpecialTermsAndServicesRepositoryProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Only wraps the providers, and no dependency is resolved until get() runs.
   */
  public static CartRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CartRepository_Factory(petrovichApiServiceProvider, databaseHelperProvider, checkoutRepositoryProvider, promosSpecialTermsAndServicesRepositoryProvider, preferencesHelperProvider);
  }

  /**
   * Direct construction from ready instances, skipping the providers, whose parameter order has to
   * stay in step with get() when the CartRepository constructor changes.
   */
  public static CartRepository newInstance(PetrovichApiService petrovichApiService,
      DatabaseHelper databaseHelper, CheckoutRepository checkoutRepository,
      PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository,
      PreferencesHelper preferencesHelper) {
    return new CartRepository(petrovichApiService, databaseHelper, checkoutRepository, promosSpecialTermsAndServicesRepository, preferencesHelper);
  }
}
