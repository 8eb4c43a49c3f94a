/*
 * Returns a SortFragmentInjector for a non-null SortFragment and shares this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment;

public final class SortFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SortFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null fails with NullPointerException and another type fails the cast. The instance is
        // not stored.
        Preconditions.checkNotNull((SortFragment) instance);
        return new SortFragmentInjector(this.component);
    }
}
