/*
 * Fills a CatalogDashboardFragment's injected fields. The view-model factory and analytics manager
 * come from the app component's providers, and the three list adapters are created fresh on each
 * inject call. The cast throws ClassCastException for any other instance type.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardFragment;
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.CatalogDashboardPromoAndCategoryAdapter;
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.ShortCategoryAdapter;
import catalog.dashboard.CatalogDashboardTitleAdapter;

public final class CatalogDashboardMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public CatalogDashboardMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CatalogDashboardFragment injectInstance = (CatalogDashboardFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapters are new on every call, so two injected dashboard fragments never share an
    // adapter instance.
    injectInstance.titleAdapter = new CatalogDashboardTitleAdapter();
    injectInstance.favoritesAdapter = new ShortCategoryAdapter();
    injectInstance.promosAndCategoriesAdapter = new CatalogDashboardPromoAndCategoryAdapter();
  }
}
