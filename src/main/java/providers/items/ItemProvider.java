/*
 * Returns a new ItemDataFactory on each get call, through one shared instance held in
 * InstanceHolder.
 */
package providers.items;

import javax.inject.Provider;

public final class ItemProvider implements Provider {
    @Override
    public final Object get() {
        return new ItemDataFactory();
    }

    public static final class InstanceHolder {
        public static final ItemProvider INSTANCE = new ItemProvider();
    }
}
