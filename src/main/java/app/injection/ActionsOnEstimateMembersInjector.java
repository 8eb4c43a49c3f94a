/*
 * Fills the dependency fields of an ActionsOnEstimateDialogFragment from providers held by the app
 * component. Nothing is cached here, so each inject call asks the providers again.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionsOnEstimateDialogFragment;

public final class ActionsOnEstimateMembersInjector implements AndroidInjector<ActionsOnEstimateDialogFragment> {
  public final AppComponentImpl component;

  public ActionsOnEstimateMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(ActionsOnEstimateDialogFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
  }
}
