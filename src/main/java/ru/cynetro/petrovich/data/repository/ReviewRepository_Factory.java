/*
 * Supplies ReviewRepository objects, each needing four dependencies: the API service, a
 * preferences helper, the database helper and the auth repository. The factory keeps one provider
 * per dependency. get() resolves all four and forwards them to the constructor through
 * newInstance, making a fresh repository each time. create is a static entry point that builds the
 * factory from the same four providers in the same order.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class ReviewRepository_Factory implements Provider {
    private final Provider<PetrovichApiService> petrovichApiServiceProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    public ReviewRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    public static ReviewRepository_Factory create(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<AuthRepository> authRepositoryProvider) {
        return new ReviewRepository_Factory(petrovichApiServiceProvider, preferencesHelperProvider, databaseHelperProvider, authRepositoryProvider);
    }

    /**
     * Parameter order is API service, preferences helper, database helper, auth repository.
     * Swapping two providers of the same type would compile but pass the wrong object.
     */
    public static ReviewRepository newInstance(PetrovichApiService petrovichApiService, PreferencesHelper preferencesHelper, DatabaseHelper databaseHelper, AuthRepository authRepository) {
        return new ReviewRepository(petrovichApiService, preferencesHelper, databaseHelper, authRepository);
    }

    @Override
    public ReviewRepository get() {
        // All four providers are queried on every call, in constructor order.
        return newInstance(petrovichApiServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get(), authRepositoryProvider.get());
    }
}
