/*
 * Injects the estimate-title dialog: two dependencies come from the component's providers, and a
 * date formatter is built new on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.format.DateFormatters;
import ru.cynetro.petrovich.cart.presentation.createestimatetitle.CartCreateEstimateTitleDialogFragment;

public final class CartCreateEstimateTitleDialogFragmentMembersInjector
        implements AndroidInjector<CartCreateEstimateTitleDialogFragment> {

    public final AppComponentImpl component;

    public CartCreateEstimateTitleDialogFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(CartCreateEstimateTitleDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Not taken from the component; each dialog receives its own DateFormatters instance.
        instance.dateFormatter = new DateFormatters();
    }
}
