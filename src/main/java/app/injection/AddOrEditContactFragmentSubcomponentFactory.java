/*
 * Turns a fragment instance into its injector: create rejects null and returns a fresh
 * AddOrEditContactFragmentMembersInjector that shares this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.addoreditcontact.AddOrEditContactFragment;

public final class AddOrEditContactFragmentSubcomponentFactory implements AndroidInjector.Factory<AddOrEditContactFragment> {

    public final AppComponentImpl component;

    public AddOrEditContactFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<AddOrEditContactFragment> create(AddOrEditContactFragment arg) {
        // Serves only as a null check: getClass throws NullPointerException on null, and the
        // fragment is otherwise unused.
        arg.getClass();
        return new AddOrEditContactFragmentMembersInjector(component);
    }
}
