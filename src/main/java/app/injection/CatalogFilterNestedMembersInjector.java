/*
 * Fills a CatalogFilterNestedFragment. The view-model factory and analytics manager come from the
 * component's providers, followed by a values adapter and a title helper that both format filters
 * with the application context.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.catalog.product.FilterFormatter;
import ru.cynetro.petrovich.catalog.presentation.filter.nested.CatalogFilterNestedFragment;
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterValuesAdapter;

public final class CatalogFilterNestedMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public CatalogFilterNestedMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CatalogFilterNestedFragment injectInstance = (CatalogFilterNestedFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    injectInstance.filterValuesAdapter = new FilterValuesAdapter(new DiffUtilItemCallbackFactory(), new FilterFormatter(component.getAppContext()));
    // This is a second FilterFormatter, separate from the one passed into the adapter. Each one is
    // built from component.getAppContext().
    injectInstance.filterTitleHelper = new FilterFormatter(component.getAppContext());
  }
}
