/*
 * Returns a FavCategoryFilterFragmentInjector on this factory's component for a favorites category
 * filter fragment that passes the null check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment;

public final class FavCategoryFilterFragmentInjectorFactory implements AndroidInjector.Factory<FavCategoryFilterFragment> {
  public final AppComponentImpl component;

  public FavCategoryFilterFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<FavCategoryFilterFragment> create(FavCategoryFilterFragment instance) {
    // Throws NullPointerException for null; the fragment is not stored in the injector.
    Preconditions.checkNotNull(instance);
    return new FavCategoryFilterFragmentInjector(this.component);
  }
}
