/*
 * Injects a CartAnaloguesChangeProductQuantityDialogFragment with three dependencies, each taken
 * from a component provider on every inject call. The validate-errors helper is the one dependency
 * beyond the usual view model factory and analytics manager.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.recommendedreplacements.CartAnaloguesChangeProductQuantityDialogFragment;

public final class CartAnaloguesChangeProductQuantityDialogFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CartAnaloguesChangeProductQuantityDialogFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        CartAnaloguesChangeProductQuantityDialogFragment fragment = (CartAnaloguesChangeProductQuantityDialogFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // Unlike the bottom-sheet injectors, this one uses the concrete fragment type, because
        // validateErrorsHelper is declared on that fragment class.
        fragment.validateErrorsHelper = this.component.validateErrorsHelperProvider.get();
    }
}
