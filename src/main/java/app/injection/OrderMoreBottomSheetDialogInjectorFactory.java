/*
 * Returns an OrderMoreBottomSheetInjector over this factory's component once the order actions
 * bottom sheet dialog passed in is checked for null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog;

public final class OrderMoreBottomSheetDialogInjectorFactory implements AndroidInjector.Factory<OrderMoreBottomSheetDialog> {
  public final AppComponentImpl component;

  public OrderMoreBottomSheetDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<OrderMoreBottomSheetDialog> create(
      OrderMoreBottomSheetDialog instance) {
    // A null dialog throws NullPointerException.
    Preconditions.checkNotNull(instance);
    return new OrderMoreBottomSheetInjector(this.component);
  }
}
