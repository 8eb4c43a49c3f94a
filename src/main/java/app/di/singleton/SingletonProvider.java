/*
 * Supplies a new SearchTrackingHelper from each get call; the provider itself is created once,
 * when the nested Holder class is first initialized.
 */
package app.di.singleton;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    @Override
    public final Object get() {
        return new SearchTrackingHelper();
    }

    // Shared instance of this provider.
    public static final class Holder {
        public static final SingletonProvider instance;

        static {
            instance = new SingletonProvider();
        }
    }
}
