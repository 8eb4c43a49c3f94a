/*
 * Sets a product description fragment's view-model factory and analytics manager from the app
 * component. It also gives the fragment a new ProductDescriptionAdapter that takes no arguments.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter;
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionFragment;

public final class ProductDescriptionMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public ProductDescriptionMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ProductDescriptionFragment mRFragment = (ProductDescriptionFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        // Created on each inject() call, so the adapter is never shared between description
        // fragments.
        mRFragment.listAdapter = new ProductDescriptionAdapter();
    }
}
