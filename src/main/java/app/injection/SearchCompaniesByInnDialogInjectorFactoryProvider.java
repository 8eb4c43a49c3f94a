package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * Every get() yields a separate factory instance bound to appComponent.self.
 */
public final class SearchCompaniesByInnDialogInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public SearchCompaniesByInnDialogInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new SearchCompaniesByInnDialogInjectorFactory(this.appComponent.self);
    }
}
