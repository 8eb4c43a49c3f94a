/*
 * Fills a CatalogFilterFragment's fields. The view-model factory, analytics manager, app info
 * repository and number formatter come from the component's providers, and the filters adapter is
 * assembled anew on every call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.catalog.product.FilterFormatter;
import app.catalog.product.FilterValueRounding;
import ru.cynetro.petrovich.catalog.presentation.filter.CatalogFilterFragment;
import ru.cynetro.petrovich.catalogcore.presentation.filter.adapter.FiltersAdapter;

public final class CatalogFilterMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public CatalogFilterMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CatalogFilterFragment injectInstance = (CatalogFilterFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter gets its own diff-callback factory, a FilterFormatter built on the application
    // context, the shared FilterValueRounding.INSTANCE and the app info repository from the
    // component.
    injectInstance.filtersAdapter = new FiltersAdapter(new DiffUtilItemCallbackFactory(), new FilterFormatter(component.getAppContext()), FilterValueRounding.INSTANCE, component.appInfoRepositoryProvider.get());
    injectInstance.decimalFormatter = component.numberFormatterProvider.get();
  }
}
