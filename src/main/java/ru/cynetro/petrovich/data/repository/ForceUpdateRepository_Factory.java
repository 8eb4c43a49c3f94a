/*
 * Provides ForceUpdateRepository objects via javax.inject.Provider, resolving the
 * PetrovichApiService from a stored provider for the constructor.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class ForceUpdateRepository_Factory implements Provider<ForceUpdateRepository> {
  private final Provider<PetrovichApiService> apiServiceProvider;

  public ForceUpdateRepository_Factory(Provider<PetrovichApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForceUpdateRepository get() {
    // Each call resolves the service again and returns a new ForceUpdateRepository.
    return newInstance(apiServiceProvider.get());
  }

  public static ForceUpdateRepository_Factory create(
      Provider<PetrovichApiService> apiServiceProvider) {
    return new ForceUpdateRepository_Factory(apiServiceProvider);
  }

  /**
   * Used by get(), and can also be called with an API service already built.
   */
  public static ForceUpdateRepository newInstance(PetrovichApiService apiService) {
    return new ForceUpdateRepository(apiService);
  }
}
