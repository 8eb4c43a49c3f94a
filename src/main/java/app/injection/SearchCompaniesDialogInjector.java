/*
 * Populates a SearchCompaniesByInnDialogFragment with the view-model factory, analytics manager
 * and validation error helper from component providers, plus a new search results adapter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.SearchCompaniesByInnDialogFragment;
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.adapter.SearchCompaniesAdapter;

public final class SearchCompaniesDialogInjector implements AndroidInjector<SearchCompaniesByInnDialogFragment> {
    public final AppComponentImpl component;
    public SearchCompaniesDialogInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(SearchCompaniesByInnDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter takes no arguments and is created once per inject call, so each dialog
        // instance has its own.
        instance.searchCompaniesAdapter = new SearchCompaniesAdapter();
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
