/*
 * Populates a ChangeProductQuantityDialogFragment with a view-model factory, analytics manager and
 * validation-error helper, each read from a provider on the app component at the time inject is
 * called.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment;

public final class ChangeProductQuantityInjector implements AndroidInjector<ChangeProductQuantityDialogFragment> {
    public final AppComponentImpl component;

    public ChangeProductQuantityInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final ChangeProductQuantityDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // This is the same helper provider that the other quantity dialog injectors in this
        // package read.
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
