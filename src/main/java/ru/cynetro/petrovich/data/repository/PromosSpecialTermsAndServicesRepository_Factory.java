/*
 * Makes PromosSpecialTermsAndServicesRepository objects, each with a database helper taken from
 * the single stored provider. Each get() call builds a new repository. newInstance lets callers
 * pass a helper they already hold.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.local.db.DatabaseHelper;

public final class PromosSpecialTermsAndServicesRepository_Factory implements Provider {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public PromosSpecialTermsAndServicesRepository_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static PromosSpecialTermsAndServicesRepository_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
        return new PromosSpecialTermsAndServicesRepository_Factory(databaseHelperProvider);
    }

    public static PromosSpecialTermsAndServicesRepository newInstance(DatabaseHelper databaseHelper) {
        return new PromosSpecialTermsAndServicesRepository(databaseHelper);
    }

    @Override
    public PromosSpecialTermsAndServicesRepository get() {
        // The database helper is fetched when get() runs, not when the factory is created.
        return newInstance(databaseHelperProvider.get());
    }
}
