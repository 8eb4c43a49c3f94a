/*
 * Sets the quantity-change dialog's view-model factory, analytics manager and validation error
 * helper, each taken from a provider on the shared component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.product.changequantity.ProductChangeQuantityDialogFragment;

public final class ProductChangeQuantityDialogFragmentMembersInjector
        implements AndroidInjector<ProductChangeQuantityDialogFragment> {

    public final AppComponentImpl component;

    public ProductChangeQuantityDialogFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(ProductChangeQuantityDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The validation helper comes from the component, unlike the helpers that several other
        // injectors here build with new.
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
