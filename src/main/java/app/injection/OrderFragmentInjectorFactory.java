/*
 * Produces an OrderFragmentMembersInjector over the shared component for a non-null order
 * fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.order.OrderFragment;

public final class OrderFragmentInjectorFactory implements AndroidInjector.Factory<OrderFragment> {
  public final AppComponentImpl component;

  public OrderFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<OrderFragment> create(OrderFragment instance) {
    // A null fragment throws NullPointerException here.
    Preconditions.checkNotNull(instance);
    return new OrderFragmentMembersInjector(this.component);
  }
}
