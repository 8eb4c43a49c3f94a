/*
 * Checks that the argument is a non-null ProfileChangeProductQuantityDialogFragment, via the cast
 * and the getClass call, then returns a new ProfileQuantityDialogInjector bound to this factory's
 * component. The dialog instance is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.changequantity.ProfileChangeProductQuantityDialogFragment;

public final class ProfileChangeProductQuantityDialogInjectorFactory
        implements
        AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public ProfileChangeProductQuantityDialogInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((ProfileChangeProductQuantityDialogFragment) instance).getClass();
        return new ProfileQuantityDialogInjector(component);
    }
}
