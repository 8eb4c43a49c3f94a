package providers.items;

import h8.c_2;

public final class ItemProvider implements c_2 {
    /**
     * Every call builds a new ItemDataFactory; only INSTANCE itself is shared.
     */
    @Override
    public final Object get() {
        return new ItemDataFactory();
    }

    public static final class InstanceHolder {
        public static final ItemProvider INSTANCE = new ItemProvider();
    }
}
