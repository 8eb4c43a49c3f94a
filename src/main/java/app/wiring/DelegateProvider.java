package app.wiring;

import h8.c_2;

public final class DelegateProvider implements c_2 {
    /**
     * Every call builds a new SignInModeMapper; only INSTANCE itself is shared.
     */
    @Override
    public final Object get() {
        return new SignInModeMapper();
    }

    public static final class InstanceHolder {
        public static final DelegateProvider INSTANCE = new DelegateProvider();
    }
}
