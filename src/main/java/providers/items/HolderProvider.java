package providers.items;

import h8.c_2;

public final class HolderProvider implements c_2 {
    /**
     * Every call builds a new ViewTypeMapper; only INSTANCE itself is shared.
     */
    @Override
    public final Object get() {
        return new ViewTypeMapper();
    }

    public static final class InstanceHolder {
        public static final HolderProvider INSTANCE = new HolderProvider();
    }
}
