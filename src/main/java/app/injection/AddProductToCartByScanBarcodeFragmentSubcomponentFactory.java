/*
 * Creates the injector for an AddProductToCartByScanBarcodeFragment; the fragment is only checked
 * for null, and the returned AddProductToCartByScanBarcodeMembersInjector works solely from the
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.scanbarcode.presentation.cart.AddProductToCartByScanBarcodeFragment;

public final class AddProductToCartByScanBarcodeFragmentSubcomponentFactory
        implements AndroidInjector.Factory<AddProductToCartByScanBarcodeFragment> {

    public final AppComponentImpl component;

    public AddProductToCartByScanBarcodeFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<AddProductToCartByScanBarcodeFragment> create(
            AddProductToCartByScanBarcodeFragment arg) {
        // Dereferencing arg makes a null fragment fail here with NullPointerException before any
        // injector exists.
        arg.getClass();
        return new AddProductToCartByScanBarcodeMembersInjector(component);
    }
}
