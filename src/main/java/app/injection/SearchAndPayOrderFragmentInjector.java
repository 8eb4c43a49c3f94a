/*
 * Writes the view model factory and analytics manager from the component's providers into a
 * SearchAndPayOrderFragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.orders.presentation.search.SearchAndPayOrderFragment;

public final class SearchAndPayOrderFragmentInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public SearchAndPayOrderFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Typed as BaseFragment, the target exposes only the base fields, yet the cast still
        // throws ClassCastException for any other fragment type.
        final BaseFragment target = (SearchAndPayOrderFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        
        target.analyticsManager = component.analyticsManagerProvider.get();
    }
}
