/*
 * Fills an AddLoyaltyCardFragment's view-model factory and analytics manager from the application
 * component's providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardFragment;

public final class AddLoyaltyCardFragmentMembersInjector implements AndroidInjector<AddLoyaltyCardFragment> {

    public final AppComponentImpl component;

    public AddLoyaltyCardFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(AddLoyaltyCardFragment instance) {
        // Each inject call asks the providers again; whether the same objects come back is up to
        // those providers.
        instance.viewModelFactory = this.component.viewModelFactoryProvider.get();
        instance.analyticsManager = this.component.analyticsManagerProvider.get();
    }
}
