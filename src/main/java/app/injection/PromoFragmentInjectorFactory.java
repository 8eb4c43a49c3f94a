/*
 * Validates a PromoFragment and returns a PromoFragmentInjector that shares this factory's
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.promos.presentation.promo.PromoFragment;

public final class PromoFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public PromoFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null throws NullPointerException and a wrong type throws ClassCastException. The
        // fragment is checked only.
        Preconditions.checkNotNull((PromoFragment) instance);
        return new PromoFragmentInjector(this.component);
    }
}
