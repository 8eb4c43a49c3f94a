/*
 * Provider returning a new AuthHeaderInterceptor on each get() call; SingletonHolder holds one
 * shared provider instance.
 */
package app.di.network;

import provider.Provider;

public final class AuthHeaderInterceptorProvider implements Provider {

    public static final class SingletonHolder {
        public static final AuthHeaderInterceptorProvider INSTANCE = new AuthHeaderInterceptorProvider();
    }

    @Override
    public final Object get() {
        return new AuthHeaderInterceptor();
    }
}
