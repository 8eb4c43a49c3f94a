package ru.cynetro.petrovich.data.repository;

import g.a.a;

import ru.cynetro.petrovich.data.remote.PetrovichApiService;

/**
 * Builds PushRepository from the API service alone. No instance is kept between get() calls.
 */
public final class PushRepository_Factory implements a {
    private final a<PetrovichApiService> petrovichApiServiceProvider;

    public PushRepository_Factory(a<PetrovichApiService> petrovichApiServiceProvider) {
        this.petrovichApiServiceProvider = petrovichApiServiceProvider;
    }

    public static PushRepository_Factory create(a<PetrovichApiService> petrovichApiServiceProvider) {
        return new PushRepository_Factory(petrovichApiServiceProvider);
    }

    public static PushRepository newInstance(PetrovichApiService petrovichApiService) {
        return new PushRepository(petrovichApiService);
    }

    @Override
    public PushRepository get() {
        // The service is looked up again on every call.
        return newInstance(petrovichApiServiceProvider.get());
    }
}
