package ru.cynetro.petrovich.data.repository;

import g.a.a;

import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

/**
 * Builds a ProductRepository from three held sources. Nothing is cached here, so each get()
 * returns a new ProductRepository.
 */
public final class ProductRepository_Factory implements a {
    private final a<PetrovichApiService> petrovichApiServiceProvider;
    private final a<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider;
    private final a<DatabaseHelper> databaseHelperProvider;

    public ProductRepository_Factory(a<PetrovichApiService> petrovichApiServiceProvider, a<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider, a<DatabaseHelper> databaseHelperProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.promosSpecialTermsAndServicesRepositoryProvider = promosSpecialTermsAndServicesRepositoryProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static ProductRepository_Factory create(a<PetrovichApiService> petrovichApiServiceProvider, a<PromosSpecialTermsAndServicesRepository> promosSpecialTermsAndServicesRepositoryProvider, a<DatabaseHelper> databaseHelperProvider) {
        return new ProductRepository_Factory(petrovichApiServiceProvider, promosSpecialTermsAndServicesRepositoryProvider, databaseHelperProvider);
    }

    /**
     * Argument order must match the ProductRepository constructor: API service, promos repository,
     * database helper.
     */
    public static ProductRepository newInstance(PetrovichApiService petrovichApiService, PromosSpecialTermsAndServicesRepository promosSpecialTermsAndServicesRepository, DatabaseHelper databaseHelper) {
        return new ProductRepository(petrovichApiService, promosSpecialTermsAndServicesRepository, databaseHelper);
    }

    @Override
    public ProductRepository get() {
        // Each source's get() is called again on every call, in constructor order.
        return newInstance(petrovichApiServiceProvider.get(), promosSpecialTermsAndServicesRepositoryProvider.get(), databaseHelperProvider.get());
    }
}
