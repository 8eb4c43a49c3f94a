/*
 * Wires the order screen on each inject call. It sets two provider-backed values, two storage
 * permission helpers, the details adapter with four nested adapter suppliers, a date formatter and
 * a launcher on the app context.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import app.format.PriceFormatter;
import app.catalog.ui.InstructionsItemHelper;
import app.loyalty2.CodeFormatter;
import app.orders.services.OrderServicesAdapter;
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter;
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentAdapter;
import ru.cynetro.petrovich.orders.presentation.order.content.products.OrderProductAdapter;
import app.wiring.SberPayLauncher;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper;
import ru.cynetro.petrovich.orders.presentation.order.OrderFragment;
import ru.cynetro.petrovich.orders.presentation.order.content.OrderDetailsAdapter;

/**
 * Injects the order details fragment: its view model factory, permission helpers, the rows' adapter
 * (each nested list's adapter made when a row is made) and formatters.
 */
public final class OrderFragmentMembersInjector implements AndroidInjector<OrderFragment> {
  public final AppComponentImpl component;

  public OrderFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(OrderFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // Each permission helper gets its own PermissionRequester; the second one is the helper for
    // receipts, so the two flows do not share a requester instance.
    instance.storagePermissionCheckHelper = new StoragePermissionsCheckHelper(new PermissionRequester());
    instance.storagePermissionCheckHelperForReceipt = new StoragePermissionsCheckHelper(new PermissionRequester());
    // The lambdas run whenever the details adapter asks for a nested adapter, so each call yields
    // a fresh adapter with its own callback factory and formatters rather than one shared
    // instance.
    instance.orderAdapter = new OrderDetailsAdapter(new DiffUtilItemCallbackFactory(),
        () -> new ProductInstructionsAdapter(new InstructionsItemHelper()),
        () -> new OrderProductAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter()),
        () -> new OrderPaymentAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(), new InstructionsItemHelper(),
            new CodeFormatter(), new app.coupon.WeightFormatter()),
        () -> new OrderServicesAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter()),
        new DateFormatters(), new PhoneFormatter(new PhoneParser()));
    // This DateFormatters is a separate object from the one handed to the details adapter.
    instance.dateFormatter = new DateFormatters();
    // The launcher is constructed only from the application context taken from the component.
    instance.sberPayHelper = new SberPayLauncher(component.getAppContext());
  }
}
