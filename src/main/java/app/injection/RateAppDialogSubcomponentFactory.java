/*
 * Makes a RateAppDialogMembersInjector over this factory's app component once the given object is
 * confirmed to be the rate-app dialog.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.rateapp.RateAppDialogFragment;

public final class RateAppDialogSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public RateAppDialogSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((RateAppDialogFragment) obj).getClass();
        return new RateAppDialogMembersInjector(component);
    }
}
