/*
 * Gives a CheckoutSignUpFragment three values, all taken from the component's providers: the view
 * model factory, the analytics manager and the validation errors helper. Nothing is constructed
 * locally.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.signin.CheckoutSignUpFragment;

public final class CheckoutSignUpFragmentInjector implements AndroidInjector {
    
    public final AppComponentImpl component;

    public CheckoutSignUpFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Non-matching types fail with ClassCastException before any assignment.
        final CheckoutSignUpFragment target = (CheckoutSignUpFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        target.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
