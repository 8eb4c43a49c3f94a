/*
 * get creates a new FenvaLinFragmentSubcomponentFactory from the component's self field on each
 * call. Nothing is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class FenvaLinFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FenvaLinFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new FenvaLinFragmentSubcomponentFactory(this.component.self);
    }
}
