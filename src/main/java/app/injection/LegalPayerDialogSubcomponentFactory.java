/*
 * Makes a new LegalPayerDialogInjector for the stored app component on each create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.orders.presentation.order.LegalPayerDialog;

public final class LegalPayerDialogSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public LegalPayerDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Rejects null and non-LegalPayerDialog arguments; the dialog is not kept.
        Objects.requireNonNull((LegalPayerDialog) obj);
        return new LegalPayerDialogInjector(this.appComponent);
    }
}
