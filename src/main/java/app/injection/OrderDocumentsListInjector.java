/*
 * Prepares an OrderDocumentsListFragment. It sets the view-model factory and analytics manager
 * from the component, a document list adapter, and two separate storage permission helpers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter;
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper;
import ru.cynetro.petrovich.orders.presentation.order.documents.OrderDocumentsListFragment;
import app.catalog.ui.InstructionsItemHelper;
import permissionrequest.PermissionRequester;

public final class OrderDocumentsListInjector implements AndroidInjector<OrderDocumentsListFragment> {
    public final AppComponentImpl component;
    public OrderDocumentsListInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(OrderDocumentsListFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The list adapter is built around a new InstructionsItemHelper created for this fragment.
        instance.listAdapter = new ProductInstructionsAdapter(new InstructionsItemHelper());
        instance.storagePermissionCheckHelper = new StoragePermissionsCheckHelper(new PermissionRequester());
        // The second helper has its own PermissionRequester, so the receipt flow keeps its
        // permission request state apart from the first helper.
        instance.storagePermissionCheckHelperForReceipt = new StoragePermissionsCheckHelper(new PermissionRequester());
    }
}
