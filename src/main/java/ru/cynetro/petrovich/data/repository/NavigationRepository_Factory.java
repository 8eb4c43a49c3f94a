/*
 * Supplies NavigationRepository objects through javax.inject.Provider, with the
 * PetrovichApiService as its single dependency from a stored provider.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class NavigationRepository_Factory implements Provider<NavigationRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  public NavigationRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
  }

  @Override
  public NavigationRepository get() {
    // Asks the provider for the API service on each call and returns a separate
    // NavigationRepository every time.
    return newInstance(petrovichApiServiceProvider.get());
  }

  public static NavigationRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    return new NavigationRepository_Factory(petrovichApiServiceProvider);
  }

  /**
   * Direct construction from an API service already in hand.
   */
  public static NavigationRepository newInstance(PetrovichApiService petrovichApiService) {
    return new NavigationRepository(petrovichApiService);
  }
}
