/*
 * Holder keeps one shared provider, created on first use of Holder, while get builds a new
 * ObjectInstance on each call.
 */
package app.factory;

import provider.Provider;

public final class ObjectProvider implements Provider {

    public static final class Holder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public Object get() {
        return new ObjectInstance();
    }
}
