/*
 * Provider returning a new ErrorInterceptorImpl on each get(); it implements
 * javax.inject.Provider, and SingletonHolder holds one shared instance.
 */
package app.di.network;

import javax.inject.Provider;

import ru.cynetro.petrovich.commonnetwork.data.interceptors.ErrorInterceptorImpl;

public final class ErrorInterceptorProvider implements Provider {

    public static final class SingletonHolder {
        public static final ErrorInterceptorProvider INSTANCE = new ErrorInterceptorProvider();
    }

    @Override
    public final Object get() {
        return new ErrorInterceptorImpl();
    }
}
