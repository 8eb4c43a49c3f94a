/*
 * Checks a CreateEstimateTitleDialogFragment and returns a new injector bound to the same
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleDialogFragment;

public final class CreateEstimateTitleDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CreateEstimateTitleDialogFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null fails in checkNotNull with NullPointerException, and a wrong type fails at the
        // cast. No injector is created in either case.
        Preconditions.checkNotNull((CreateEstimateTitleDialogFragment) instance);
        return new CreateEstimateTitleDialogFragmentInjector(this.component);
    }
}
