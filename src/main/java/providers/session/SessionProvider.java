package providers.session;

import h8.c_2;

public final class SessionProvider implements c_2 {
    /**
     * Every call builds a new SessionStore; only INSTANCE itself is shared.
     */
    @Override
    public final Object get() {
        return new SessionStore();
    }

    public static final class InstanceHolder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
