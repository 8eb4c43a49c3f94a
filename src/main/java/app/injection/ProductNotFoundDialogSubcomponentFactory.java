/*
 * Creates a ProductNotFoundDialogInjector for the held app component on each create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.ProductNotFoundDialog;

public final class ProductNotFoundDialogSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public ProductNotFoundDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Fails on null or a non-ProductNotFoundDialog argument; the dialog is not kept.
        Objects.requireNonNull((ProductNotFoundDialog) obj);
        return new ProductNotFoundDialogInjector(this.appComponent);
    }
}
