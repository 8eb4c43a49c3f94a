/*
 * Every get call supplies a new CartAnaloguesChangeQuantityActionProvider, through one shared
 * stateless instance held in InstanceHolder.
 */
package app.cart.analogues;

import javax.inject.Provider;

public final class CachedProvider implements Provider {
    @Override
    public final Object get() {
        return new CartAnaloguesChangeQuantityActionProvider();
    }

    public static final class InstanceHolder {
        public static final CachedProvider INSTANCE = new CachedProvider();
    }
}
