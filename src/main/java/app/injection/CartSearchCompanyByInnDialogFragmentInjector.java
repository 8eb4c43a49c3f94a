/*
 * Fills a CartSearchCompanyByInnDialogFragment from the app component's providers and gives it a
 * search results adapter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.company.input.search.CartSearchCompanyByInnDialogFragment;
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.adapter.SearchCompaniesAdapter;

public final class CartSearchCompanyByInnDialogFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public CartSearchCompanyByInnDialogFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for any other object type.
        CartSearchCompanyByInnDialogFragment cartSearchCompanyByInnDialogFragment = (CartSearchCompanyByInnDialogFragment) obj;
        cartSearchCompanyByInnDialogFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        cartSearchCompanyByInnDialogFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The adapter is built with no arguments, so every inject call gives the fragment a new
        // adapter unrelated to any other fragment's.
        cartSearchCompanyByInnDialogFragment.searchCompaniesAdapter = new SearchCompaniesAdapter();
        // The validation helper comes from the component's provider, the same way
        // RestorePasswordFragmentInjector obtains it.
        cartSearchCompanyByInnDialogFragment.validateErrorsHelper = this.appComponent.validateErrorsHelperProvider.get();
    }
}
