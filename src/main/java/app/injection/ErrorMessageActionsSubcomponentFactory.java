/*
 * Accepts only a non-null ErrorMessageActionsDialogFragment and returns a new
 * ErrorMessageActionsMembersInjector bound to this factory's app component. The instance itself is
 * not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.chat.presentation.chat.errormessageactions.ErrorMessageActionsDialogFragment;

public final class ErrorMessageActionsSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public ErrorMessageActionsSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ErrorMessageActionsDialogFragment fragment = (ErrorMessageActionsDialogFragment) instance;
    // A null instance throws NullPointerException before any injector exists.
    Objects.requireNonNull(fragment);
    return new ErrorMessageActionsMembersInjector(component);
  }
}
