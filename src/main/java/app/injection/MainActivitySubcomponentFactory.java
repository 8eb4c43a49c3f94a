/*
 * Checks that the instance is a non-null MainActivity, then returns a new
 * MainActivityMembersInjector over this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity;

public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public MainActivitySubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    MainActivity activity = (MainActivity) instance;
    // A null activity throws NullPointerException, and any other type has already failed on the
    // cast.
    Objects.requireNonNull(activity);
    return new MainActivityMembersInjector(component);
  }
}
