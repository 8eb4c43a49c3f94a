/*
 * Injects a ProfileCreateEstimateTitleDialogFragment with the component's view-model factory and
 * analytics manager, plus a new DateFormatters instance.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.format.DateFormatters;
import ru.cynetro.petrovich.profile.presentation.estimates.createestimatetitle.ProfileCreateEstimateTitleDialogFragment;

public final class ProfileCreateEstimateTitleInjector implements AndroidInjector<ProfileCreateEstimateTitleDialogFragment> {
    public final AppComponentImpl component;
    public ProfileCreateEstimateTitleInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ProfileCreateEstimateTitleDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // DateFormatters is created here with no arguments, so each dialog gets its own formatter
        // instead of one supplied by a component provider.
        instance.dateFormatter = new DateFormatters();
    }
}
