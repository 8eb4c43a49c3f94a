/*
 * Makes an OrderCreatedInjector for an OrderCreatedFragment, after first checking that the
 * fragment is not null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment;

public final class OrderCreatedSubcomponentFactory implements AndroidInjector.Factory<OrderCreatedFragment> {
    public final AppComponentImpl component;
    public OrderCreatedSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<OrderCreatedFragment> create(OrderCreatedFragment instance) {
        Preconditions.checkNotNull(instance);
        // Creates a fresh injector per request, and it keeps no reference to the fragment it was
        // created for.
        return new OrderCreatedInjector(component);
    }
}
