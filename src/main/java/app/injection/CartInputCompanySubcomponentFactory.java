/*
 * Checks that the given object is a company-input cart fragment. It then returns a
 * CartInputCompanyFragmentMembersInjector that shares this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.company.input.CartInputCompanyFragment;

public final class CartInputCompanySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CartInputCompanySubcomponentFactory(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((CartInputCompanyFragment) obj).getClass();
        return new CartInputCompanyFragmentMembersInjector(component);
    }
}
