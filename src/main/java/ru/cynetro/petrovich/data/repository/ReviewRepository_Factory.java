package ru.cynetro.petrovich.data.repository;

import g.a.a;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

/**
 * Four-dependency builder for ReviewRepository, including AuthRepository. No instance is kept
 * between get() calls.
 */
public final class ReviewRepository_Factory implements a {
    private final a<PetrovichApiService> petrovichApiServiceProvider;
    private final a<PreferencesHelper> preferencesHelperProvider;
    private final a<DatabaseHelper> databaseHelperProvider;
    private final a<AuthRepository> authRepositoryProvider;

    public ReviewRepository_Factory(a<PetrovichApiService> petrovichApiServiceProvider, a<PreferencesHelper> preferencesHelperProvider, a<DatabaseHelper> databaseHelperProvider, a<AuthRepository> authRepositoryProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static ReviewRepository_Factory create(a<PetrovichApiService> petrovichApiServiceProvider, a<PreferencesHelper> preferencesHelperProvider, a<DatabaseHelper> databaseHelperProvider, a<AuthRepository> authRepositoryProvider) {
        return new ReviewRepository_Factory(petrovichApiServiceProvider, preferencesHelperProvider, databaseHelperProvider, authRepositoryProvider);
    }

    /**
     * Parameter order is API service, preferences, database, auth repository, matching the
     * ReviewRepository constructor.
     */
    public static ReviewRepository newInstance(PetrovichApiService petrovichApiService, PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper, AuthRepository authRepository) {
        return new ReviewRepository(petrovichApiService, preferencesHelper, databaseHelper, authRepository);
    }

    @Override
    public ReviewRepository get() {
        // All four sources are queried on every call, left to right. An exception from one means
        // the later ones are not called.
        return newInstance(petrovichApiServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), authRepositoryProvider.get());
    }
}
