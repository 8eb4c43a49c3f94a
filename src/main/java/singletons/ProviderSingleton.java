/*
 * Provider whose get builds a new SingletonService on every call; only the provider instance is
 * shared through InstanceHolder.
 */
package singletons;

import providers.Provider;

public final class ProviderSingleton implements Provider{
    @Override
    public final Object get() {
        return new SingletonService();
    }

    public static final class InstanceHolder {

        public static final ProviderSingleton instance = new ProviderSingleton();

    }

}
