/*
 * Creates the member injector for a product barcode scan fragment; only non-null fragments are
 * accepted, and the injector shares this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.scanbarcode.presentation.find.FindProductByScanBarcodeFragment;

public final class FindProductByScanBarcodeFragmentSubcomponentFactory implements AndroidInjector.Factory<FindProductByScanBarcodeFragment> {

    public final AppComponentImpl component;

    public FindProductByScanBarcodeFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<FindProductByScanBarcodeFragment> create(FindProductByScanBarcodeFragment arg) {
        arg.getClass();
        // Each create call makes a new injector; none is reused.
        return new FindProductByScanBarcodeFragmentMembersInjector(component);
    }
}
