/*
 * Injects a CheckoutDeliveryDateTimeFragment with the view model factory and analytics manager
 * from component providers. It also builds two adapters on the spot, one for delivery days and one
 * for interval tariffs.
 */
package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeFragment;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.calendar.DeliveryIntervalDaysAdapter;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.tariff.CheckoutIntervalTariffsAdapter;

public final class CheckoutDeliveryDateTimeMembersInjector implements AndroidInjector<CheckoutDeliveryDateTimeFragment> {
  public final AppComponentImpl component;

  public CheckoutDeliveryDateTimeMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CheckoutDeliveryDateTimeFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The days adapter gets its own DateFormatters and DiffUtil callback factory, both created new
    // on every inject.
    instance.daysAdapter = new DeliveryIntervalDaysAdapter(new DateFormatters(), new DiffUtilItemCallbackFactory());
    // The tariffs adapter takes a separate DiffUtilItemCallbackFactory and a new PriceFormatter,
    // so it shares no helper object with the days adapter.
    instance.tariffsAdapter = new CheckoutIntervalTariffsAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter());
  }
}
