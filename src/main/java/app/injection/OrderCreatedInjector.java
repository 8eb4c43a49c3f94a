/*
 * Injects an OrderCreatedFragment with the shared view-model factory and analytics manager, and
 * with a notification permission manager taken from the component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.ordercreated.OrderCreatedFragment;

public final class OrderCreatedInjector implements AndroidInjector<OrderCreatedFragment> {
    public final AppComponentImpl component;
    public OrderCreatedInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(OrderCreatedFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Unlike the other two fields, this one is filled from component.promoProvider rather than
        // a provider named after it.
        instance.notificationPermissionManager = component.promoProvider.get();
    }
}
