/*
 * Creates ResourceRepository objects bound to a context obtained from the stored provider. A new
 * repository is built on every get() call.
 */
package ru.cynetro.petrovich.data.repository;

import android.content.Context;

import javax.inject.Provider;

public final class ResourceRepository_Factory implements Provider {
    private final Provider<Context> contextProvider;

    public ResourceRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceRepository_Factory create(Provider<Context> contextProvider) {
        return new ResourceRepository_Factory(contextProvider);
    }

    public static ResourceRepository newInstance(Context context) {
        return new ResourceRepository(context);
    }

    @Override
    public ResourceRepository get() {
        // The context is resolved when get() runs, so it comes from whatever the provider returns
        // at that moment.
        return newInstance(contextProvider.get());
    }
}
