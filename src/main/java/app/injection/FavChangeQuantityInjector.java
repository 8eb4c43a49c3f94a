/*
 * Sets the view-model factory, analytics manager and validation-error helper on a
 * FavChangeProductQuantityDialogFragment, each fetched from the app component's providers when
 * inject runs; nothing is constructed directly.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.fav.presentation.quantity.FavChangeProductQuantityDialogFragment;

public final class FavChangeQuantityInjector implements AndroidInjector<FavChangeProductQuantityDialogFragment> {
    public final AppComponentImpl component;

    public FavChangeQuantityInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final FavChangeProductQuantityDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // This uses the same validateErrorsHelperProvider as the other quantity dialog injectors
        // here.
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
