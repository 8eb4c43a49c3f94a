package app.di.singleton;

import h8.c_2;

public final class SingletonProvider implements c_2 {

    @Override
    public final Object get() {
        // Each call builds a new SearchTrackingHelper; only the provider itself is shared.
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
