/*
 * Produces a CompaniesFragmentMembersInjector for a CompaniesFragment, built from the shared
 * component after a null check on the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment;

public final class CompaniesSubcomponentFactory implements AndroidInjector.Factory<CompaniesFragment> {
    public final AppComponentImpl component;
    public CompaniesSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<CompaniesFragment> create(CompaniesFragment instance) {
        // Throws NullPointerException for a null fragment before any injector is created.
        Preconditions.checkNotNull(instance);
        return new CompaniesFragmentMembersInjector(component);
    }
}
