/*
 * Provider that builds a fresh MiscService on each get(); SingletonHolder keeps one shared
 * provider instance.
 */
package app.di.misc;

import provider.Provider;

public final class MiscServiceProvider implements Provider {

    public static final class SingletonHolder {
        public static final MiscServiceProvider INSTANCE = new MiscServiceProvider();
    }

    @Override
    public final Object get() {
        return new MiscService();
    }
}
