/*
 * javax.inject Provider whose get builds a new PropositionMapper on every call; only the provider
 * itself is shared through InstanceHolder.
 */
package presentation.resources;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    @Override
    public final Object get() {
        return new PropositionMapper();
    }

    public static final class InstanceHolder {
        public static final RepositoryProvider instance = new RepositoryProvider();
    }
}
