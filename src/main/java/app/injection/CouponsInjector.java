/*
 * Injects a CouponsFragment: the view-model factory and analytics manager come from component
 * providers, while the coupons data adapter and verification result are constructed directly for
 * this fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.loyalty.presentation.coupons.CouponsFragment;
import ru.cynetro.petrovich.loyalty.presentation.coupons.adapter.CouponsDataAdapter;
import ru.cynetro.petrovich.presentation.profile.VerificationResultImpl;

public final class CouponsInjector implements AndroidInjector<CouponsFragment> {
    public final AppComponentImpl component;

    public CouponsInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final CouponsFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // This line and the next create per-call objects with no constructor arguments, so nothing
        // ties them to the component.
        instance.couponsDataAdapter = new CouponsDataAdapter();
        instance.verificationResult = new VerificationResultImpl();
    }
}
