/*
 * Produces PaymentRepository objects as a javax.inject.Provider, taking the PetrovichApiService
 * dependency from a stored provider.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class PaymentRepository_Factory implements Provider<PaymentRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  public PaymentRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
  }

  @Override
  public PaymentRepository get() {
    // Each call resolves the API service again and builds a separate PaymentRepository, so this
    // factory shares nothing between calls.
    return newInstance(petrovichApiServiceProvider.get());
  }

  public static PaymentRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    return new PaymentRepository_Factory(petrovichApiServiceProvider);
  }

  /**
   * Static path used by get(), also usable with a service already built.
   */
  public static PaymentRepository newInstance(PetrovichApiService petrovichApiService) {
    return new PaymentRepository(petrovichApiService);
  }
}
