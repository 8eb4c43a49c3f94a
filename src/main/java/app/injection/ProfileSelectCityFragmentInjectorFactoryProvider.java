/*
 * Each get() yields a new ProfileSelectCityFragmentInjectorFactory constructed with the
 * component's self field, not the reference stored in this provider.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileSelectCityFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public ProfileSelectCityFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new ProfileSelectCityFragmentInjectorFactory(this.appComponent.self);
    }
}
