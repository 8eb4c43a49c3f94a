/*
 * Builds SearchSuggestionsRepository objects from an API service and a database helper. The two
 * providers are stored at construction. get() resolves both and makes a new repository per call.
 * newInstance builds one directly from objects the caller already holds, and create is the static
 * way to obtain the factory itself.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class SearchSuggestionsRepository_Factory implements Provider {
    private final Provider<PetrovichApiService> petrovichApiServiceProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public SearchSuggestionsRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static SearchSuggestionsRepository_Factory create(Provider<PetrovichApiService> petrovichApiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        return new SearchSuggestionsRepository_Factory(petrovichApiServiceProvider, databaseHelperProvider);
    }

    /**
     * The API service comes first and the database helper second, matching the repository
     * constructor.
     */
    public static SearchSuggestionsRepository newInstance(PetrovichApiService petrovichApiService, DatabaseHelper databaseHelper) {
        return new SearchSuggestionsRepository(petrovichApiService, databaseHelper);
    }

    @Override
    public SearchSuggestionsRepository get() {
        // The dependencies are fetched lazily, here rather than in the constructor, and no result
        // is cached between calls.
        return newInstance(petrovichApiServiceProvider.get(), databaseHelperProvider.get());
    }
}
