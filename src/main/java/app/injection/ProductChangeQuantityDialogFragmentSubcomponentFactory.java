/*
 * Creates the injector for a ProductChangeQuantityDialogFragment: the dialog is null-checked, and
 * a new ProductChangeQuantityDialogFragmentMembersInjector over the stored component is returned.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.product.changequantity.ProductChangeQuantityDialogFragment;

public final class ProductChangeQuantityDialogFragmentSubcomponentFactory
        implements AndroidInjector.Factory<ProductChangeQuantityDialogFragment> {

    public final AppComponentImpl component;

    public ProductChangeQuantityDialogFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<ProductChangeQuantityDialogFragment> create(
            ProductChangeQuantityDialogFragment arg) {
        // Acts only as a null guard; a null dialog throws NullPointerException and no injector is
        // created.
        arg.getClass();
        return new ProductChangeQuantityDialogFragmentMembersInjector(component);
    }
}
