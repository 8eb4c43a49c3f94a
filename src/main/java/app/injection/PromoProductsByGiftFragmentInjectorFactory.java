/*
 * Checks a PromoProductsByGiftFragment and creates the injector that will fill it, bound to the
 * same component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftFragment;

public final class PromoProductsByGiftFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public PromoProductsByGiftFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // checkNotNull throws NullPointerException on null, and the cast rejects other types
        // before any injector exists.
        Preconditions.checkNotNull((PromoProductsByGiftFragment) instance);
        return new PromoProductsByGiftFragmentInjector(this.component);
    }
}
