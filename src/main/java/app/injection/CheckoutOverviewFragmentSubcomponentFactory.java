/*
 * Builds a CheckoutOverviewMembersInjector for each CheckoutOverviewFragment given to create,
 * using the stored component and nothing from the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewFragment;

public final class CheckoutOverviewFragmentSubcomponentFactory
        implements AndroidInjector.Factory<CheckoutOverviewFragment> {

    public final AppComponentImpl component;

    public CheckoutOverviewFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<CheckoutOverviewFragment> create(CheckoutOverviewFragment arg) {
        // Throws NullPointerException for a null fragment before an injector is made.
        arg.getClass();
        return new CheckoutOverviewMembersInjector(component);
    }
}
