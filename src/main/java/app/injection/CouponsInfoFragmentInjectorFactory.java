/*
 * Creates a CouponsInfoFragmentInjector for a non-null CouponsInfoFragment, passing this factory's
 * component along.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.loyalty.presentation.couponsinfo.CouponsInfoFragment;

public final class CouponsInfoFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CouponsInfoFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null throws NullPointerException and another type throws ClassCastException. The
        // instance is only checked.
        Preconditions.checkNotNull((CouponsInfoFragment) instance);
        return new CouponsInfoFragmentInjector(this.component);
    }
}
