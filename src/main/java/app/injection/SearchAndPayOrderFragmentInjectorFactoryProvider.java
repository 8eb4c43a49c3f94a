/*
 * Provider that builds a new SearchAndPayOrderFragmentInjectorFactory on every get(), using the
 * component's self field rather than the stored reference.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchAndPayOrderFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public SearchAndPayOrderFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new SearchAndPayOrderFragmentInjectorFactory(this.appComponent.self);
    }
}
