/*
 * Gives a MenuBottomSheetDialogFragment its view model factory and analytics manager from the
 * component's providers, and a new BottomMenuAdapter on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.BottomMenuAdapter;
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.MenuBottomSheetDialogFragment;
import app.diffutil.DiffUtilItemCallbackFactory;

public final class MenuBottomSheetInjector implements AndroidInjector {
    
    public final AppComponentImpl component;

    public MenuBottomSheetInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Wrong types fail here with ClassCastException.
        final MenuBottomSheetDialogFragment target = (MenuBottomSheetDialogFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter gets its own DiffUtilItemCallbackFactory; nothing else in this graph reads
        // from the component.
        target.bottomMenuAdapter = new BottomMenuAdapter(new DiffUtilItemCallbackFactory());
        
    }
}
