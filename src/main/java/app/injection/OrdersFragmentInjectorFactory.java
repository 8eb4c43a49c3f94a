/*
 * Checks an OrdersFragment and returns an OrdersFragmentInjector bound to this factory's
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment;

public final class OrdersFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public OrdersFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // A null fragment throws NullPointerException and a wrong type throws ClassCastException.
        // The instance is not kept.
        Preconditions.checkNotNull((OrdersFragment) instance);
        return new OrdersFragmentInjector(this.component);
    }
}
