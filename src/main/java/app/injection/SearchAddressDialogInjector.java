/*
 * Sets a SearchAddressDialog's view model factory and analytics manager from the component's
 * providers, and gives it a new SearchAddressAdapter on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.calculator.presentation.address.SearchAddressAdapter;
import ru.cynetro.petrovich.calculator.presentation.address.SearchAddressDialog;
import app.diffutil.DiffUtilItemCallbackFactory;

public final class SearchAddressDialogInjector implements AndroidInjector {
    
    public final AppComponentImpl component;

    public SearchAddressDialogInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        final SearchAddressDialog target = (SearchAddressDialog) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter's DiffUtilItemCallbackFactory is created along with it, so no callback
        // factory is shared between dialogs.
        target.searchAddressAdapter = new SearchAddressAdapter(new DiffUtilItemCallbackFactory());
        
    }
}
