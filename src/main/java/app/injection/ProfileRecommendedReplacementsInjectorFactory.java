/*
 * Creates a ProfileRecommendedReplacementsFragmentMembersInjector over the same component for the
 * recommended replacements fragment, after a null check on that fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.recommendedreplacements.ProfileRecommendedReplacementsFragment;

public final class ProfileRecommendedReplacementsInjectorFactory implements AndroidInjector.Factory<ProfileRecommendedReplacementsFragment> {
  public final AppComponentImpl component;

  public ProfileRecommendedReplacementsInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<ProfileRecommendedReplacementsFragment> create(
      ProfileRecommendedReplacementsFragment instance) {
    // A null fragment throws NullPointerException; a non-null one is not kept, so the returned
    // injector still needs it passed to inject.
    Preconditions.checkNotNull(instance);
    return new ProfileRecommendedReplacementsFragmentMembersInjector(this.component);
  }
}
