/*
 * Injects a ChooseCouponCountDialogFragment with the view model factory, analytics manager and
 * validation errors helper, each fetched from the shared component's providers when inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.loyalty.presentation.choosecouponcount.ChooseCouponCountDialogFragment;

public final class ChooseCouponCountDialogInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public ChooseCouponCountDialogInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // The cast is the only type check; a null argument fails on the assignment below instead.
        final ChooseCouponCountDialogFragment target = (ChooseCouponCountDialogFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        
        target.analyticsManager = component.analyticsManagerProvider.get();
        target.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
