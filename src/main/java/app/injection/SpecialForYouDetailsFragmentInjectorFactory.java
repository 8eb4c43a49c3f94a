/*
 * Validates a SpecialForYouDetailsFragment and returns a new injector bound to the same component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.main.presentation.special.SpecialForYouDetailsFragment;

public final class SpecialForYouDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SpecialForYouDetailsFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // A null fragment throws NullPointerException and a mismatched type throws
        // ClassCastException. The fragment is only checked here.
        Preconditions.checkNotNull((SpecialForYouDetailsFragment) instance);
        return new SpecialForYouDetailsFragmentInjector(this.component);
    }
}
