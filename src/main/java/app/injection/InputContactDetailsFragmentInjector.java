/*
 * Gives an InputContactDetailsFragment its view model factory and analytics manager, both fetched
 * from the app component's providers whenever inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.guest.InputContactDetailsFragment;

public final class InputContactDetailsFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public InputContactDetailsFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for other types; a null argument fails at the first field
        // write.
        InputContactDetailsFragment inputContactDetailsFragment = (InputContactDetailsFragment) obj;
        inputContactDetailsFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        inputContactDetailsFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
    }
}
