/*
 * Injects a FilterFragment. The view model factory, analytics manager and decimal formatter come
 * from component providers. The filters adapter is assembled locally from a callback factory, a
 * formatter, the shared rounding object and the app info repository.
 */
package app.injection;

import app.catalog.product.FilterFormatter;
import app.catalog.product.FilterValueRounding;
import app.diffutil.DiffUtilItemCallbackFactory;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment;
import ru.cynetro.petrovich.catalogcore.presentation.filter.adapter.FiltersAdapter;

public final class FilterMembersInjector implements AndroidInjector<FilterFragment> {
  public final AppComponentImpl component;

  public FilterMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(FilterFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // A fresh adapter on every inject; its FilterFormatter reads the component's application
    // context, and the rounding helper is the shared FilterValueRounding object.
    instance.filtersAdapter = new FiltersAdapter(new DiffUtilItemCallbackFactory(), new FilterFormatter(component.getAppContext()), FilterValueRounding.INSTANCE, component.appInfoRepositoryProvider.get());
    // The fragment's decimal formatter is a separate provider value and is not passed into the
    // filters adapter built above.
    instance.decimalFormatter = component.decimalFormatterProvider.get();
  }
}
