/*
 * Fills a CartAbsentProductsChangeActionDialog's public fields with its view-model factory and
 * analytics manager, both taken from providers held by the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsChangeActionDialog;

public final class CartAbsentProductsChangeActionInjector implements AndroidInjector<CartAbsentProductsChangeActionDialog> {
    public final AppComponentImpl component;

    public CartAbsentProductsChangeActionInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final CartAbsentProductsChangeActionDialog instance) {
        // Values come from the component's providers at each inject call, not from this injector.
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
