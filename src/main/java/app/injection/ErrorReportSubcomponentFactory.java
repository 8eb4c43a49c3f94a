/*
 * Type-checks and null-checks an ErrorReportFragment, then returns a new
 * ErrorReportMembersInjector sharing this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.profile.presentation.feedback.errorreport.ErrorReportFragment;

public final class ErrorReportSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public ErrorReportSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ErrorReportFragment fragment = (ErrorReportFragment) instance;
    // A null instance fails here with NullPointerException.
    Objects.requireNonNull(fragment);
    return new ErrorReportMembersInjector(component);
  }
}
