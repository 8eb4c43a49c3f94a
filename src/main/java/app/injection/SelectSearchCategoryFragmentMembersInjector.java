/*
 * Injects the search category selection fragment with the component's view model factory and
 * analytics manager.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.search.categories.SelectSearchCategoryFragment;
import ru.cynetro.petrovich.catalogcore.presentation.search.categories.SelectSearchCategoryAdapter;

public final class SelectSearchCategoryFragmentMembersInjector implements AndroidInjector<SelectSearchCategoryFragment> {
  public final AppComponentImpl component;

  public SelectSearchCategoryFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(SelectSearchCategoryFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter takes no dependencies and is built new for every inject call.
    instance.listAdapter = new SelectSearchCategoryAdapter();
  }
}
