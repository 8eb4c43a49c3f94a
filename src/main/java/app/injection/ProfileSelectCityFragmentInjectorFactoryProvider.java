package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * Hands out a new injector factory on every get(), so callers never share one instance.
 */
public final class ProfileSelectCityFragmentInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public ProfileSelectCityFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new ProfileSelectCityFragmentInjectorFactory(this.appComponent.self);
    }
}
