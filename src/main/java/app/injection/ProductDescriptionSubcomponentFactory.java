/*
 * Validates that it was handed a product description fragment, then returns a
 * ProductDescriptionMembersInjector bound to the same app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionFragment;

public final class ProductDescriptionSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ProductDescriptionSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((ProductDescriptionFragment) obj).getClass();
        return new ProductDescriptionMembersInjector(component);
    }
}
