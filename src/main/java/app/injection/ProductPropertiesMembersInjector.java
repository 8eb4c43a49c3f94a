/*
 * Fills a ProductPropertiesFragment with the component's view-model factory and analytics manager,
 * plus a list adapter created on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import product.properties.ProductPropertiesAdapter;
import ru.cynetro.petrovich.catalog.presentation.properties.ProductPropertiesFragment;

public final class ProductPropertiesMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public ProductPropertiesMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ProductPropertiesFragment injectInstance = (ProductPropertiesFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter takes no arguments, so nothing from the component reaches it.
    injectInstance.listAdapter = new ProductPropertiesAdapter();
  }
}
