/*
 * Hands back a new EstimateFragmentInjector for the shared component after the cast and the
 * getClass call reject any argument that is not a non-null EstimateFragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment;

public final class EstimateFragmentInjectorFactory implements AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public EstimateFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((EstimateFragment) instance).getClass();
        return new EstimateFragmentInjector(component);
    }
}
