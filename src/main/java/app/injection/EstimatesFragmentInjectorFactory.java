/*
 * Yields an EstimatesFragmentMembersInjector for the shared component after checking that the
 * estimates fragment is not null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment;

public final class EstimatesFragmentInjectorFactory implements AndroidInjector.Factory<EstimatesFragment> {
  public final AppComponentImpl component;

  public EstimatesFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<EstimatesFragment> create(EstimatesFragment instance) {
    // Null input throws NullPointerException; the fragment is otherwise unused here.
    Preconditions.checkNotNull(instance);
    return new EstimatesFragmentMembersInjector(this.component);
  }
}
