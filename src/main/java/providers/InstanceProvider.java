/*
 * Provider whose get() builds a new CartTotalsMapper on each call; Holder keeps one shared
 * provider.
 */
package providers;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {

    public static final class Holder {
        public static final InstanceProvider instance = new InstanceProvider();
    }

    @Override
    public final Object get() {
        return new CartTotalsMapper();
    }
}
