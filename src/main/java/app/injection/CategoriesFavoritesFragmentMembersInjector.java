/*
 * Injects the favorite categories fragment. The view model factory and analytics manager come from
 * the component's providers, and a new paging adapter is made on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesFragment;
import ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesPagingAdapter;

public final class CategoriesFavoritesFragmentMembersInjector implements AndroidInjector<CategoriesFavoritesFragment> {
  public final AppComponentImpl component;

  public CategoriesFavoritesFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(CategoriesFavoritesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The paging adapter is not taken from the component, so every injected fragment gets its own
    // adapter and callback factory.
    instance.pagingAdapter = new CategoriesFavoritesPagingAdapter(new DiffUtilItemCallbackFactory());
  }
}
