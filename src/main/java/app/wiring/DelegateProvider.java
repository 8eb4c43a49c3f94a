package app.wiring;

import javax.inject.Provider;

public final class DelegateProvider implements Provider {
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
