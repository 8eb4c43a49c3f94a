/*
 * Casts the incoming object to ProductNotFoundDialog and fills its factory and analytics manager
 * from the component's providers. Because the injector is raw, passing the wrong object fails only
 * at runtime, in the cast.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.ProductNotFoundDialog;

/** Injects the scanner's not-found sheet with the two shared fields of its base. */
public final class ProductNotFoundDialogInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public ProductNotFoundDialogInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ProductNotFoundDialog dialog = (ProductNotFoundDialog) instance;
        dialog.viewModelFactory = component.viewModelFactoryProvider.get();
        dialog.analyticsManager = component.analyticsManagerProvider.get();
    }
}
