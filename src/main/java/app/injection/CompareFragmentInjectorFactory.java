/*
 * For a non-null compare fragment, returns a CompareFragmentMembersInjector over the same
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment;

public final class CompareFragmentInjectorFactory implements AndroidInjector.Factory<CompareFragment> {
  public final AppComponentImpl component;

  public CompareFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<CompareFragment> create(CompareFragment instance) {
    // A null fragment throws NullPointerException here; the fragment is not passed on.
    Preconditions.checkNotNull(instance);
    return new CompareFragmentMembersInjector(this.component);
  }
}
