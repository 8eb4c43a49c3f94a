/*
 * Produces PushRepository objects backed by the API service. get() fetches the service from its
 * provider and constructs a new repository on every call.
 */
package ru.cynetro.petrovich.data.repository;

import javax.inject.Provider;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public final class PushRepository_Factory implements Provider {
    private final Provider<PetrovichApiService> petrovichApiServiceProvider;

    public PushRepository_Factory(Provider<PetrovichApiService> petrovichApiServiceProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    }

    public static PushRepository_Factory create(Provider<PetrovichApiService> petrovichApiServiceProvider) {
        return new PushRepository_Factory(petrovichApiServiceProvider);
    }

    public static PushRepository newInstance(PetrovichApiService petrovichApiService) {
        return new PushRepository(petrovichApiService);
    }

    @Override
    public PushRepository get() {
        // No instance is kept, so two calls return two distinct repositories.
        return newInstance(petrovichApiServiceProvider.get());
    }
}
