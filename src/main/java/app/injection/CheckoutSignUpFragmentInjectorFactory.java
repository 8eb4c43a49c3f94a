/*
 * Rejects anything that is not a CheckoutSignUpFragment, and rejects null through the getClass
 * call. It then returns a new CheckoutSignUpFragmentInjector over this factory's component and
 * does not use the instance afterwards.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.signin.CheckoutSignUpFragment;

public final class CheckoutSignUpFragmentInjectorFactory implements AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public CheckoutSignUpFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((CheckoutSignUpFragment) instance).getClass();
        return new CheckoutSignUpFragmentInjector(component);
    }
}
