/*
 * Creates a ComparisonListsFragmentInjector that shares this factory's component, once the
 * comparison lists fragment passed in is confirmed non-null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.compare.presentation.categories.ComparisonListsFragment;

public final class ComparisonListsFragmentInjectorFactory implements AndroidInjector.Factory<ComparisonListsFragment> {
  public final AppComponentImpl component;

  public ComparisonListsFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<ComparisonListsFragment> create(ComparisonListsFragment instance) {
    // Null raises NullPointerException; otherwise the fragment is not used when creating the
    // injector.
    Preconditions.checkNotNull(instance);
    return new ComparisonListsFragmentInjector(this.component);
  }
}
