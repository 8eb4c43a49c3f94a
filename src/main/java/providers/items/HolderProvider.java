/*
 * Returns a new ViewTypeMapper on each get call, through one shared instance held in
 * InstanceHolder.
 */
package providers.items;

import javax.inject.Provider;

public final class HolderProvider implements Provider {
    @Override
    public final Object get() {
        return new ViewTypeMapper();
    }

    public static final class InstanceHolder {
        public static final HolderProvider INSTANCE = new HolderProvider();
    }
}
