/*
 * Produces a ChooseCouponCountDialogInjector over the held component. The cast and getClass throw
 * for a wrong type or null, so no injector is returned for those, and the instance is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.loyalty.presentation.choosecouponcount.ChooseCouponCountDialogFragment;

public final class ChooseCouponCountDialogInjectorFactory
        implements
        AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public ChooseCouponCountDialogInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((ChooseCouponCountDialogFragment) instance).getClass();
        return new ChooseCouponCountDialogInjector(component);
    }
}
