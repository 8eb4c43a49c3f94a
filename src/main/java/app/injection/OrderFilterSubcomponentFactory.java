/*
 * Builds an OrderFilterFragmentMembersInjector over the shared component for an
 * OrderFilterFragment, once the fragment is known to be non-null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterFragment;

public final class OrderFilterSubcomponentFactory implements AndroidInjector.Factory<OrderFilterFragment> {
    public final AppComponentImpl component;
    public OrderFilterSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<OrderFilterFragment> create(OrderFilterFragment instance) {
        // A null fragment throws NullPointerException, and no injector is made.
        Preconditions.checkNotNull(instance);
        return new OrderFilterFragmentMembersInjector(component);
    }
}
