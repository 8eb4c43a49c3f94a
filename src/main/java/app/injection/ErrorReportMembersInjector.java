/*
 * Fills an ErrorReportFragment with the component's view-model factory and analytics manager and
 * sets nothing else.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.profile.presentation.feedback.errorreport.ErrorReportFragment;

public final class ErrorReportMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public ErrorReportMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast checks for the concrete fragment type, while the writes go through BaseFragment,
    // where both fields are reachable.
    BaseFragment injectInstance = (ErrorReportFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
  }
}
