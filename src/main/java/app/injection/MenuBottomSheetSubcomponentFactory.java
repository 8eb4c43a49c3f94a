/*
 * Type-checks and null-checks a MenuBottomSheetDialogFragment, then returns a new
 * MenuBottomSheetInjector that shares this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.MenuBottomSheetDialogFragment;

public final class MenuBottomSheetSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public MenuBottomSheetSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    MenuBottomSheetDialogFragment fragment = (MenuBottomSheetDialogFragment) instance;
    // A null instance throws NullPointerException, and a wrong type has already thrown
    // ClassCastException.
    Objects.requireNonNull(fragment);
    return new MenuBottomSheetInjector(component);
  }
}
