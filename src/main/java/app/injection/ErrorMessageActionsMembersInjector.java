/*
 * Fills an ErrorMessageActionsDialogFragment with only two values from the app component: the
 * view-model factory and the analytics manager.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageActionsDialogFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class ErrorMessageActionsMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public ErrorMessageActionsMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast rejects any instance that is not this dialog type, but the fields are written
    // through the BaseBottomSheetDialogFragment type, so both are reachable on that base.
    BaseBottomSheetDialogFragment injectInstance = (ErrorMessageActionsDialogFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
  }
}
