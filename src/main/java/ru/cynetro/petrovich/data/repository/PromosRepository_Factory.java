package ru.cynetro.petrovich.data.repository;

import g.a.a;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

/**
 * Holds the sources for PromosRepository's two dependencies. get() never reuses an earlier
 * instance.
 */
public final class PromosRepository_Factory implements a {
    private final a<PetrovichApiService> petrovichApiServiceProvider;
    private final a<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider;

    public PromosRepository_Factory(a<PetrovichApiService> petrovichApiServiceProvider, a<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.promosSpecialTermsAndServicesRepositoryProvider = promosSpecialTermsAndServicesRepositoryProvider;
    }

    public static PromosRepository_Factory create(a<PetrovichApiService> petrovichApiServiceProvider, a<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider) {
        return new PromosRepository_Factory(petrovichApiServiceProvider, promosSpecialTermsAndServicesRepositoryProvider);
    }

    /**
     * Builds the same repository as get(), for callers that already hold both dependencies.
     */
    public static PromosRepository newInstance(PetrovichApiService petrovichApiService, PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository) {
        return new PromosRepository(petrovichApiService, promosSpecialTermsAndServicesRepository);
    }

    @Override
    public PromosRepository get() {
        // Dependencies are fetched anew on each call, API service first.
        return newInstance(petrovichApiServiceProvider.get(), promosSpecialTermsAndServicesRepositoryProvider.get());
    }
}
