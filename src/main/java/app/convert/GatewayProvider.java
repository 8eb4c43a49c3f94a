package app.convert;

import providers.Provider;

public final class GatewayProvider implements Provider {
    @Override
    public final Object get() {
        // Each call returns a new ValueMapper.
        return new ValueMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first accessed.
         */
        public static final GatewayProvider instance = new GatewayProvider();
    }
}
