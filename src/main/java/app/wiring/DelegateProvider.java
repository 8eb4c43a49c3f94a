package app.wiring;

import javax.inject.Provider;

public final class DelegateProvider implements Provider {
    /**
     * SignInModeMapper is a Kotlin object: every call hands out its one instance.
     */
    @Override
    public final Object get() {
        return SignInModeMapper.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final DelegateProvider INSTANCE = new DelegateProvider();
    }
}
