/*
 * Supplies ProductRepository objects from three providers: an API service, a promos repository and
 * a database helper. The static create wraps the providers in a factory. newInstance skips the
 * providers and builds a repository straight from ready objects. Nothing is cached here, so each
 * get() call makes a new ProductRepository, and whether the dependencies are shared depends only
 * on what the providers return.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class ProductRepository_Factory implements Provider {
    private final Provider<PetrovichApiService> petrovichApiServiceProvider;
    private final Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public ProductRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.promosSpecialTermsAndServicesRepositoryProvider = promosSpecialTermsAndServicesRepositoryProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static ProductRepository_Factory create(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        return new ProductRepository_Factory(petrovichApiServiceProvider, promosSpecialTermsAndServicesRepositoryProvider, databaseHelperProvider);
    }

    /**
     * Used by get() and also callable directly. The arguments go to the ProductRepository
     * constructor in the same order: API service, promos repository, database helper.
     */
    public static ProductRepository newInstance(PetrovichApiService petrovichApiService, PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository, DatabaseHelper databaseHelper) {
        return new ProductRepository(petrovichApiService, promosSpecialTermsAndServicesRepository, databaseHelper);
    }

    @Override
    public ProductRepository get() {
        // Each provider is asked here, at call time, rather than in the constructor, so
        // dependencies are resolved only when a repository is actually requested.
        return newInstance(petrovichApiServiceProvider.get(), promosSpecialTermsAndServicesRepositoryProvider.get(), databaseHelperProvider.get());
    }
}
