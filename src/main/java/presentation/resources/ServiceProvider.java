/*
 * Provider whose get builds a new ArticleMapper on every call, while InstanceHolder keeps one
 * shared provider.
 */
package presentation.resources;

import providers.Provider;

public final class ServiceProvider implements Provider {
    @Override
    public final Object get() {
        return new ArticleMapper();
    }

    public static final class InstanceHolder {
        public static final ServiceProvider instance = new ServiceProvider();
    }
}
