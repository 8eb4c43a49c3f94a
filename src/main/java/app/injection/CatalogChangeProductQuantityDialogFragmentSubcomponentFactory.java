/*
 * Makes injectors for CatalogChangeProductQuantityDialogFragment, each bound to this factory's app
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.changequantity.CatalogChangeProductQuantityDialogFragment;

public final class CatalogChangeProductQuantityDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public CatalogChangeProductQuantityDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null argument stops here with NullPointerException and a fragment of another type with
        // ClassCastException; otherwise a new injector is returned.
        Objects.requireNonNull((CatalogChangeProductQuantityDialogFragment) obj);
        return new CatalogChangeProductQuantityDialogFragmentInjector(this.appComponent);
    }
}
