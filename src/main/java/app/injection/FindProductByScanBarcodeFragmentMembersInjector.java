/*
 * Fills a FindProductByScanBarcodeFragment with the view-model factory and analytics manager from
 * the component's providers and a newly made camera permission helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commoncore.utils.permissions.camera.CameraPermissionsCheckHelper;
import ru.cynetro.petrovich.scanbarcode.presentation.find.FindProductByScanBarcodeFragment;

public final class FindProductByScanBarcodeFragmentMembersInjector
        implements AndroidInjector<FindProductByScanBarcodeFragment> {

    public final AppComponentImpl component;

    public FindProductByScanBarcodeFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(FindProductByScanBarcodeFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Each fragment gets a separate CameraPermissionsCheckHelper, created here rather than
        // provided by the component.
        instance.cameraPermissionsCheckHelper = new CameraPermissionsCheckHelper();
    }
}
