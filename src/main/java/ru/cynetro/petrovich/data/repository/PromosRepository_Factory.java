/*
 * Builds PromosRepository objects from two providers, one for the API service and one for the
 * promos special-terms repository. create wraps the providers in a factory. get() pulls a value
 * from each provider and hands both to newInstance. Every get() call makes a fresh repository,
 * because this class stores only the providers and never a built instance.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class PromosRepository_Factory implements Provider {
    private final Provider<PetrovichApiService> petrovichApiServiceProvider;
    private final Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider;

    public PromosRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.promosSpecialTermsAndServicesRepositoryProvider = promosSpecialTermsAndServicesRepositoryProvider;
    }

    public static PromosRepository_Factory create(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider) {
        return new PromosRepository_Factory(petrovichApiServiceProvider, promosSpecialTermsAndServicesRepositoryProvider);
    }

    /**
     * Direct construction path that needs no providers. The arguments must follow the constructor
     * order: API service first, then the special-terms repository.
     */
    public static PromosRepository newInstance(PetrovichApiService petrovichApiService, PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository) {
        return new PromosRepository(petrovichApiService, promosSpecialTermsAndServicesRepository);
    }

    @Override
    public PromosRepository get() {
        // The providers are asked in the same order as the constructor parameters, once per call.
        return newInstance(petrovichApiServiceProvider.get(), promosSpecialTermsAndServicesRepositoryProvider.get());
    }
}
