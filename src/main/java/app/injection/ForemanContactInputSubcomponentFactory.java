/*
 * Checks that the object passed is a foreman contact input fragment and returns a
 * ForemanContactInputMembersInjector holding this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.guest.ForemanContactInputFragment;

public final class ForemanContactInputSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ForemanContactInputSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((ForemanContactInputFragment) obj).getClass();
        return new ForemanContactInputMembersInjector(component);
    }
}
