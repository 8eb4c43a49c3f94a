/*
 * Injects the order filter fragment. The view model factory, analytics manager, decimal formatter
 * and timestamp helper come from component providers, while the filters adapter and the filter
 * factory are built new on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import orders.filter.OrderFilterFactory;
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterFragment;
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFiltersAdapter;

public final class OrderFilterFragmentMembersInjector implements AndroidInjector<OrderFilterFragment> {
  public final AppComponentImpl component;

  public OrderFilterFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(OrderFilterFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.filtersAdapter = new OrderFiltersAdapter(new DiffUtilItemCallbackFactory());
    instance.decimalFormatter = component.decimalFormatterProvider.get();
    // The filter factory is constructed with the application context from the component, not with
    // anything taken from the fragment.
    instance.orderFilterHelper = new OrderFilterFactory(component.getAppContext());
    instance.timestampHelper = component.timestampHelper.get();
  }
}
