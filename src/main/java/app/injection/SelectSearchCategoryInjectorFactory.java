/*
 * Returns a SelectSearchCategoryFragmentMembersInjector on the same component for a search
 * category selection fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.catalog.presentation.search.categories.SelectSearchCategoryFragment;

public final class SelectSearchCategoryInjectorFactory implements AndroidInjector.Factory<SelectSearchCategoryFragment> {
  public final AppComponentImpl component;

  public SelectSearchCategoryInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<SelectSearchCategoryFragment> create(
      SelectSearchCategoryFragment instance) {
    // Null throws NullPointerException; the fragment is not captured, so the injector must receive
    // it through inject.
    Preconditions.checkNotNull(instance);
    return new SelectSearchCategoryFragmentMembersInjector(this.component);
  }
}
