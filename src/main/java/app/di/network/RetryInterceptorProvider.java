/*
 * Provider returning a new RetryInterceptor on each get(); it implements javax.inject.Provider,
 * and SingletonHolder holds one shared instance.
 */
package app.di.network;

import javax.inject.Provider;

public final class RetryInterceptorProvider implements Provider {

    public static final class SingletonHolder {
        public static final RetryInterceptorProvider INSTANCE = new RetryInterceptorProvider();
    }

    @Override
    public final Object get() {
        return new RetryInterceptor();
    }
}
