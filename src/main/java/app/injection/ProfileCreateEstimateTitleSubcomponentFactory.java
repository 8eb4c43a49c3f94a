/*
 * Hands back a ProfileCreateEstimateTitleInjector for a ProfileCreateEstimateTitleDialogFragment,
 * after confirming that the dialog fragment is not null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimates.createestimatetitle.ProfileCreateEstimateTitleDialogFragment;

public final class ProfileCreateEstimateTitleSubcomponentFactory implements AndroidInjector.Factory<ProfileCreateEstimateTitleDialogFragment> {
    public final AppComponentImpl component;
    public ProfileCreateEstimateTitleSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ProfileCreateEstimateTitleDialogFragment> create(ProfileCreateEstimateTitleDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        // The injector depends only on the component. The dialog instance reaches it later through
        // inject, so one factory can serve many dialogs.
        return new ProfileCreateEstimateTitleInjector(component);
    }
}
