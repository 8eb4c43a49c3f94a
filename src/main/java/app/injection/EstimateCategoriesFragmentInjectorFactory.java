/*
 * Returns an EstimateCategoriesFragmentInjector bound to this factory's component once the
 * argument is confirmed to be an EstimateCategoriesFragment. A wrong type fails the cast, null
 * fails getClass, and the instance is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.categories.EstimateCategoriesFragment;

public final class EstimateCategoriesFragmentInjectorFactory
        implements
        AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public EstimateCategoriesFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((EstimateCategoriesFragment) instance).getClass();
        return new EstimateCategoriesFragmentInjector(component);
    }
}
