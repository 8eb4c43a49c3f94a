/*
 * Builds the injector for StartActivity. create throws NullPointerException on a null activity and
 * otherwise returns a new StartActivityMembersInjector bound to this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.presentation.start.StartActivity;

public final class StartActivityInjectorFactory implements AndroidInjector.Factory<StartActivity> {
  public final AppComponentImpl componentImpl;

  public StartActivityInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<StartActivity> create(StartActivity instance) {
    Objects.requireNonNull(instance);
    return new StartActivityMembersInjector(componentImpl);
  }
}
