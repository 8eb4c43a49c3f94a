/*
 * Injects a ProductInstructionsFragment with the component's view model factory and analytics
 * manager, plus a list adapter and a storage permissions helper created on the spot.
 */
package app.injection;

import app.catalog.ui.InstructionsItemHelper;
import dagger.android.AndroidInjector;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsFragment;
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper;

public final class ProductInstructionsFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public ProductInstructionsFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for other types.
        ProductInstructionsFragment productInstructionsFragment = (ProductInstructionsFragment) obj;
        productInstructionsFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        productInstructionsFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The adapter and its InstructionsItemHelper are new on each inject call.
        productInstructionsFragment.listAdapter = new ProductInstructionsAdapter(new InstructionsItemHelper());
        // The permissions helper wraps its own PermissionRequester and does not depend on the app
        // component.
        productInstructionsFragment.storagePermissionCheckHelper = new StoragePermissionsCheckHelper(new PermissionRequester());
    }
}
