/*
 * Sets the view-model factory and analytics manager on an AddOrEditContactFragment, taking both
 * from providers held by the shared component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.addoreditcontact.AddOrEditContactFragment;

public final class AddOrEditContactFragmentMembersInjector implements AndroidInjector<AddOrEditContactFragment> {

    public final AppComponentImpl component;

    public AddOrEditContactFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(AddOrEditContactFragment instance) {
        // The fragment's fields are written directly from another package, so they must remain
        // public.
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
