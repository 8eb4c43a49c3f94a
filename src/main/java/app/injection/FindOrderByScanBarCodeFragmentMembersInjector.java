/*
 * Prepares the order barcode scan fragment with the component's view-model factory and analytics
 * manager and with its own camera permission helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commoncore.utils.permissions.camera.CameraPermissionsCheckHelper;
import ru.cynetro.petrovich.scanbarcode.presentation.order.FindOrderByScanBarCodeFragment;

public final class FindOrderByScanBarCodeFragmentMembersInjector
        implements AndroidInjector<FindOrderByScanBarCodeFragment> {

    public final AppComponentImpl component;

    public FindOrderByScanBarCodeFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(FindOrderByScanBarCodeFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Built directly with no arguments, so it depends on nothing in the component and is new
        // for each fragment.
        instance.cameraPermissionsCheckHelper = new CameraPermissionsCheckHelper();
    }
}
