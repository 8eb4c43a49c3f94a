/*
 * Returns a ChangeProductQuantityInjector for a ChangeProductQuantityDialogFragment, tied to the
 * app component stored at construction. The argument serves only as a type check by cast, and a
 * new injector is built on every create call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment;

public final class ChangeProductQuantitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ChangeProductQuantitySubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((ChangeProductQuantityDialogFragment) instance).getClass();
        return new ChangeProductQuantityInjector(component);
    }
}
