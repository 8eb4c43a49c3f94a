/*
 * Provider returning a new CaseConversionInterceptor on each get() call; SingletonHolder holds one
 * shared provider instance for injection.
 */
package app.di.network;

import provider.Provider;

public final class CaseConversionInterceptorProvider implements Provider {

    public static final class SingletonHolder {
        public static final CaseConversionInterceptorProvider INSTANCE = new CaseConversionInterceptorProvider();
    }

    @Override
    public final Object get() {
        return new CaseConversionInterceptor();
    }
}
