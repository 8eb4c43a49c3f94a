/*
 * Provider whose get() constructs a new PromoFragmentInjectorFactory from the app component's self
 * field on each call.
 */
package app.injection;

import javax.inject.Provider;

public final class PromoFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public PromoFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new PromoFragmentInjectorFactory(this.appComponent.self);
    }
}
