/*
 * Injects a FilterNestedFragment with the view model factory and analytics manager from component
 * providers. It also builds a values adapter and a title helper on the spot.
 */
package app.injection;

import app.catalog.product.FilterFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment;
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterValuesAdapter;

public final class FilterNestedMembersInjector implements AndroidInjector<FilterNestedFragment> {
  public final AppComponentImpl component;

  public FilterNestedMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(FilterNestedFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.filterValuesAdapter = new FilterValuesAdapter(new DiffUtilItemCallbackFactory(), new FilterFormatter(component.getAppContext()));
    // A second FilterFormatter is created here, so the title helper and the values adapter each
    // hold their own instance built from the same application context.
    instance.filterTitleHelper = new FilterFormatter(component.getAppContext());
  }
}
