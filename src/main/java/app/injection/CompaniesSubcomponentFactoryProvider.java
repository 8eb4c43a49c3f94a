/*
 * Provider whose get() constructs a new CompaniesSubcomponentFactory from the component's self
 * field on every call.
 */
package app.injection;

import javax.inject.Provider;

public final class CompaniesSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public CompaniesSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new CompaniesSubcomponentFactory(this.appComponent.self);
    }
}
