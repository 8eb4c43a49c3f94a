/*
 * Provider whose get hands out ValueMapper.INSTANCE; InstanceHolder keeps one shared
 * GatewayProvider, created when the holder class is first initialized.
 */
package app.convert;

import providers.Provider;

public final class GatewayProvider implements Provider {
    @Override
    public final Object get() {
        // Each call returns the ValueMapper singleton.
        return ValueMapper.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final GatewayProvider instance = new GatewayProvider();
    }
}
