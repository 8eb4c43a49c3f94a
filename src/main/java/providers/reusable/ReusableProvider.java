package providers.reusable;

import h8.c_2;

public final class ReusableProvider implements c_2 {
    /**
     * Every call builds a new ReusableObject; only INSTANCE itself is shared.
     */
    @Override
    public final Object get() {
        return new ReusableObject();
    }

    public static final class InstanceHolder {
        public static final ReusableProvider INSTANCE = new ReusableProvider();
    }
}
