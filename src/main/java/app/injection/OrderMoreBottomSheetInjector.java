/*
 * Fills an OrderMoreBottomSheetDialog's view-model factory and analytics manager from the app
 * component's providers. No other fields are set, and no objects are constructed here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.more.OrderMoreBottomSheetDialog;

public final class OrderMoreBottomSheetInjector implements AndroidInjector<OrderMoreBottomSheetDialog> {
    public final AppComponentImpl component;

    public OrderMoreBottomSheetInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final OrderMoreBottomSheetDialog instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
