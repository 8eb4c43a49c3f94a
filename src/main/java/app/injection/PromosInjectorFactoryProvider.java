/*
 * get() returns a new PromosInjectorFactory on every call, constructed from the component's self
 * field.
 */
package app.injection;

import javax.inject.Provider;

public final class PromosInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public PromosInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new PromosInjectorFactory(this.appComponent.self);
    }
}
