/*
 * Supplies EstimateRepository objects as a javax.inject.Provider, storing providers for an Android
 * Context, PetrovichApiService, CheckoutRepository and CartRepository. Each get() resolves all
 * four in that order and hands them to the EstimateRepository constructor.
 */
package ru.cynetro.petrovich.data.repository;

import android.content.Context;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class EstimateRepository_Factory implements Provider<EstimateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  /**
   * If this is a CartRepository_Factory, every get() here also builds a new CartRepository
   * together with its five dependencies.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  public EstimateRepository_Factory(Provider<Context> contextProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public EstimateRepository get() {
    // Providers run left to right, Context first, and this order has to match newInstance and the
    // constructor. An exception from any provider ends the call with no repository built.
    return newInstance(contextProvider.get(), petrovichApiServiceProvider.get(), checkoutRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static EstimateRepository_Factory create(Provider<Context> contextProvider,
      Provider<PetrovichApiService> petrovichApiServiceProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new EstimateRepository_Factory(contextProvider, petrovichApiServiceProvider, checkoutRepositoryProvider, cartRepositoryProvider);
  }

  /**
   * Builds the repository from instances already held, bypassing providers.
   */
  public static EstimateRepository newInstance(Context context,
      PetrovichApiService petrovichApiService, CheckoutRepository checkoutRepository,
      CartRepository cartRepository) {
    return new EstimateRepository(context, petrovichApiService, checkoutRepository, cartRepository);
  }
}
