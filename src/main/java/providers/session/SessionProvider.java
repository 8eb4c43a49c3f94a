/*
 * Returns a new SessionStore on each get call, through one shared instance held in InstanceHolder.
 */
package providers.session;

import javax.inject.Provider;

public final class SessionProvider implements Provider {
    @Override
    public final Object get() {
        return new SessionStore();
    }

    public static final class InstanceHolder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }
}
