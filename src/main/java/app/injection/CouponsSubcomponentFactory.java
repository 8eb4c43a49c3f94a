/*
 * Produces a CouponsInjector per create call, wired to the app component received at construction.
 * The CouponsFragment argument is only cast as a type guard and is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.loyalty.presentation.coupons.CouponsFragment;

public final class CouponsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CouponsSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((CouponsFragment) instance).getClass();
        return new CouponsInjector(component);
    }
}
