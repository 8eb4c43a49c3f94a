/*
 * Returns an OrderDocumentsListInjector for an OrderDocumentsListFragment after a null check on
 * the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.order.documents.OrderDocumentsListFragment;

public final class OrderDocumentsListSubcomponentFactory implements AndroidInjector.Factory<OrderDocumentsListFragment> {
    public final AppComponentImpl component;
    public OrderDocumentsListSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<OrderDocumentsListFragment> create(OrderDocumentsListFragment instance) {
        Preconditions.checkNotNull(instance);
        // The injector is built from the component alone, and each call creates a new one.
        return new OrderDocumentsListInjector(component);
    }
}
