/*
 * Returns a ProductMembersInjector for a product fragment after the type and null check, carrying
 * only the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment;

public final class ProductSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ProductSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((ProductFragment) obj).getClass();
        return new ProductMembersInjector(component);
    }
}
