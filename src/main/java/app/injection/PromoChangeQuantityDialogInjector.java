/*
 * Populates a PromoChangeProductQuantityDialogFragment with a view-model factory, analytics
 * manager and validation-error helper, all three taken from the app component's providers at
 * inject time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.promos.presentation.changequantity.PromoChangeProductQuantityDialogFragment;

public final class PromoChangeQuantityDialogInjector implements AndroidInjector<PromoChangeProductQuantityDialogFragment> {
    public final AppComponentImpl component;

    public PromoChangeQuantityDialogInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final PromoChangeProductQuantityDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // This is the same helper provider that the other change-quantity injectors here read.
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
