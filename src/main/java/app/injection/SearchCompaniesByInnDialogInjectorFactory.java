/*
 * Returns a new SearchCompaniesDialogInjector bound to this factory's component once the argument
 * passes the cast to SearchCompaniesByInnDialogFragment and the getClass call, which throws on
 * null. The instance is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.SearchCompaniesByInnDialogFragment;

public final class SearchCompaniesByInnDialogInjectorFactory
        implements
        AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public SearchCompaniesByInnDialogInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((SearchCompaniesByInnDialogFragment) instance).getClass();
        return new SearchCompaniesDialogInjector(component);
    }
}
