/*
 * Returns a ClubCardPincodeInjector for a ClubCardPincodeFragment once the fragment is confirmed
 * to be non-null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeFragment;

public final class ClubCardPincodeSubcomponentFactory implements AndroidInjector.Factory<ClubCardPincodeFragment> {
    public final AppComponentImpl component;
    public ClubCardPincodeSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ClubCardPincodeFragment> create(ClubCardPincodeFragment instance) {
        Preconditions.checkNotNull(instance);
        // The injector holds only the component, so it can serve any ClubCardPincodeFragment
        // handed to inject.
        return new ClubCardPincodeInjector(component);
    }
}
