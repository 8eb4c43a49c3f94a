package app.injection;

import catalog.CatalogFactoryProvider;
import coupon.CouponSource;
import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import diffutil.ScreenSelector;
import app.format.DateFormatters;
import format.FormatProvider;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import loyalty.LoyaltyProvider;
import app.wiring.SberPayLauncher;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper;
import ru.cynetro.petrovich.orders.presentation.order.OrderFragment;
import ru.cynetro.petrovich.orders.presentation.order.content.OrderDetailsAdapter;
import app.di5.DomainProvider;
import app.di5.ScreenFactory;
import usecase.UseCaseFactory;
import usecases.OrderUseCaseFactory;

/**
 * The four factory fields are built once per injector and reused by every inject call it serves.
 * The Holder singletons behind them are shared beyond this injector.
 */
public final class OrderFragmentMembersInjector implements AndroidInjector<OrderFragment> {
  public final AppComponentImpl component;

  public final UseCaseFactory useCaseFactory;

  public final OrderUseCaseFactory orderUseCaseFactory;

  public final ScreenFactory screenFactory;

  public final DomainProvider domainProvider;

  public OrderFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
    // The integer arguments here and below are passed through unchanged to each factory.
    this.useCaseFactory = new UseCaseFactory(CatalogFactoryProvider.Holder.instance, 20);
    this.orderUseCaseFactory = new OrderUseCaseFactory(ScreenSelector.Holder.instance, FormatProvider.Holder.instance, 1);
    this.screenFactory = new ScreenFactory(ScreenSelector.Holder.instance, FormatProvider.Holder.instance, CatalogFactoryProvider.Holder.instance, LoyaltyProvider.Holder.instance, CouponSource.Holder.instance, 10);
    this.domainProvider = new DomainProvider(ScreenSelector.Holder.instance, FormatProvider.Holder.instance, 29);
  }

  @Override
  public final void inject(OrderFragment instance) {
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // Two helpers, each with its own PermissionRequester, so the receipt check keeps its state
    // apart from the other storage check.
    instance.storagePermissionCheckHelper = new StoragePermissionsCheckHelper(new PermissionRequester());
    instance.storagePermissionCheckHelperForReceipt = new StoragePermissionsCheckHelper(new PermissionRequester());
    // The adapter reuses this injector's shared factories but gets its own new date and phone
    // formatters.
    instance.orderAdapter = new OrderDetailsAdapter(new DiffUtilItemCallbackFactory(), useCaseFactory, orderUseCaseFactory, screenFactory, domainProvider, new DateFormatters(), new PhoneFormatter(new PhoneParser()));
    // A separate DateFormatters instance from the one given to the adapter.
    instance.dateFormatter = new DateFormatters();
    instance.sberPayHelper = new SberPayLauncher(component.getAppContext());
  }
}
