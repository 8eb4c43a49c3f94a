package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * get() builds a new factory bound to appComponent.self each time.
 */
public final class PromosInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public PromosInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new PromosInjectorFactory(this.appComponent.self);
    }
}
