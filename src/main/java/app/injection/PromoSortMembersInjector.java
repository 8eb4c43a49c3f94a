/*
 * Sets a PromoSortFragment's view model factory and analytics manager from component providers.
 * Each injected fragment also gets a new SortAdapter, built with no arguments and so independent
 * of the component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.promos.presentation.sort.PromoSortFragment;
import sort.SortAdapter;

public final class PromoSortMembersInjector implements AndroidInjector<PromoSortFragment> {
  public final AppComponentImpl component;

  public PromoSortMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(PromoSortFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.listAdapter = new SortAdapter();
  }
}
