/*
 * Builds OrderHistoryRepository objects as a javax.inject.Provider, keeping providers for
 * PetrovichApiService, CartRepository, CheckoutRepository and DatabaseHelper. get() resolves the
 * four in that order and passes them to the constructor, yielding a new repository each call.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class OrderHistoryRepository_Factory implements Provider<OrderHistoryRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  /**
   * If this is a CartRepository_Factory, each get() here builds a fresh CartRepository, which
   * resolves its own CheckoutRepository through its own provider.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public OrderHistoryRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    // Left-to-right evaluation resolves the API service first and DatabaseHelper last, and this
    // sequence must keep matching newInstance. A failing provider aborts the call before any later
    // one runs.
    return newInstance(petrovichApiServiceProvider.get(), cartRepositoryProvider.get(), checkoutRepositoryProvider.get(), databaseHelperProvider.get());
  }

  public static OrderHistoryRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new OrderHistoryRepository_Factory(petrovichApiServiceProvider, cartRepositoryProvider, checkoutRepositoryProvider, databaseHelperProvider);
  }

  /**
   * Creates the repository straight from ready instances, skipping the providers.
   */
  public static OrderHistoryRepository newInstance(PetrovichApiService petrovichApiService,
      CartRepository cartRepository, CheckoutRepository checkoutRepository,
      DatabaseHelper databaseHelper) {
    return new OrderHistoryRepository(petrovichApiService, cartRepository, checkoutRepository, databaseHelper);
  }
}
