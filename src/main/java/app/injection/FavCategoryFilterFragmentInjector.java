/*
 * Injects a FavCategoryFilterFragment with the view-model factory, analytics manager and decimal
 * formatter from component providers, and with a category filter adapter made per call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterAdapter;
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment;

public final class FavCategoryFilterFragmentInjector implements AndroidInjector<FavCategoryFilterFragment> {
    public final AppComponentImpl component;

    public FavCategoryFilterFragmentInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final FavCategoryFilterFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Only the adapter is constructed here, and it needs just a new
        // DiffUtilItemCallbackFactory, so no fragment shares another's adapter.
        instance.filterAdapter = new FavCategoryFilterAdapter(new DiffUtilItemCallbackFactory());
        instance.decimalFormatter = component.decimalFormatterProvider.get();
    }
}
