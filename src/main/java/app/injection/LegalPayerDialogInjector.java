/*
 * Sets the view model factory and analytics manager of a LegalPayerDialog from the app component's
 * providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.LegalPayerDialog;

public final class LegalPayerDialogInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public LegalPayerDialogInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Other object types throw ClassCastException; null fails on the first assignment.
        LegalPayerDialog legalPayerDialog = (LegalPayerDialog) obj;
        legalPayerDialog.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        legalPayerDialog.analyticsManager = this.appComponent.analyticsManagerProvider.get();
    }
}
