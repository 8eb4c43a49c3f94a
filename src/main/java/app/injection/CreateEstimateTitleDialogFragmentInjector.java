/*
 * Injects a CreateEstimateTitleDialogFragment with the provided view model factory and analytics
 * manager. It also builds a date formatter that belongs to that fragment alone.
 */
package app.injection;

import app.format.DateFormatters;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment;

public final class CreateEstimateTitleDialogFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CreateEstimateTitleDialogFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        CreateEstimateTitleDialogFragment fragment = (CreateEstimateTitleDialogFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // A new DateFormatters is built on each inject call rather than taken from a component
        // provider, so injected fragments never share one.
        fragment.dateFormatter = new DateFormatters();
    }
}
