/*
 * Produces CatalogRepository objects as a javax.inject.Provider whose only dependency,
 * PetrovichApiService, comes from a stored provider.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class CatalogRepository_Factory implements Provider<CatalogRepository> {
  private final Provider<PetrovichApiService> petrovichApiServiceProvider;

  public CatalogRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider) {
    this.petrovichApiServiceProvider = petrovichApiServiceProvider;
  }

  @Override
  public CatalogRepository get() {
    // Looks up the API service on each call and constructs a separate CatalogRepository every
    // time.
    return newInstance(petrovichApiServiceProvider.get());
  }

  public static CatalogRepository_Factory create(
      Provider<PetrovichApiService> petrovichApiServiceProvider) {
    return new CatalogRepository_Factory(petrovichApiServiceProvider);
  }

  /**
   * Used by get(), and also builds a repository from an API service already at hand.
   */
  public static CatalogRepository newInstance(PetrovichApiService petrovichApiService) {
    return new CatalogRepository(petrovichApiService);
  }
}
