/*
 * Each get() returns a new SearchCompaniesByInnDialogInjectorFactory constructed from the app
 * component's self field, so separate calls yield separate factories.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchCompaniesByInnDialogInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public SearchCompaniesByInnDialogInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new SearchCompaniesByInnDialogInjectorFactory(this.appComponent.self);
    }
}
