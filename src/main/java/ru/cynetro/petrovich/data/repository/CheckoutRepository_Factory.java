/*
 * Supplies CheckoutRepository objects through javax.inject.Provider, keeping providers for
 * PetrovichApiService, PreferencesHelper and DatabaseHelper. get() resolves the three in that
 * order and passes them to the constructor, so each call returns a new repository.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class CheckoutRepository_Factory implements Provider<CheckoutRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CheckoutRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CheckoutRepository get() {
    // Argument order must stay API service, PreferencesHelper, DatabaseHelper to match
    // newInstance, and a provider that throws stops the call before later providers are asked.
    return newInstance(petrovichApiServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  /**
   * Just stores the three providers without resolving anything.
   */
  public static CheckoutRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CheckoutRepository_Factory(petrovichApiServiceProvider, preferencesHelperProvider, databaseHelperProvider);
  }

  /**
   * Constructs the repository from ready instances without touching any provider.
   */
  public static CheckoutRepository newInstance(PetrovichApiService petrovichApiService,
      PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper) {
    return new CheckoutRepository(petrovichApiService, preferencesHelper, databaseHelper);
  }
}
