/*
 * Builds the members injector for a cart info dialog after checking the given instance, passing on
 * only the shared app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.info.CartInfoDialog;

public final class CartInfoDialogSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CartInfoDialogSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((CartInfoDialog) obj).getClass();
        return new CartInfoDialogMembersInjector(component);
    }
}
