/*
 * Each get() builds a new PromoSortInjectorFactory, passing the component's self field to it.
 */
package app.injection;

import javax.inject.Provider;

public final class PromoSortInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public PromoSortInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new PromoSortInjectorFactory(this.appComponent.self);
    }
}
