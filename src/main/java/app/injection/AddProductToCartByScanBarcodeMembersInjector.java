/*
 * Fills the injectable fields of a barcode-scan add-to-cart fragment. The view-model factory,
 * analytics manager and cart storage come from the shared app component's providers. A new
 * camera-permission helper is created on each injection.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commoncore.utils.permissions.camera.CameraPermissionsCheckHelper;
import ru.cynetro.petrovich.scanbarcode.presentation.cart.AddProductToCartByScanBarcodeFragment;

public final class AddProductToCartByScanBarcodeMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public AddProductToCartByScanBarcodeMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast comes first, so an object of any other type throws ClassCastException before
        // any field is written.
        AddProductToCartByScanBarcodeFragment mRFragment = (AddProductToCartByScanBarcodeFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        mRFragment.cameraPermissionsCheckHelper = new CameraPermissionsCheckHelper();
        mRFragment.smallCartStorage = component.cartStorageProvider.get();
    }
}
