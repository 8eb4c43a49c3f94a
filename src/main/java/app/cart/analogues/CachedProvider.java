package app.cart.analogues;

import h8.c_2;

public final class CachedProvider implements c_2 {
    /**
     * Every call returns a new CartAnaloguesChangeQuantityActionProvider; nothing is kept between
     * calls.
     */
    @Override
    public final Object get() {
        return new CartAnaloguesChangeQuantityActionProvider();
    }

    public static final class InstanceHolder {
        public static final CachedProvider INSTANCE = new CachedProvider();
    }
}
