/*
 * Checks that the instance is a non-null SearchAddressDialog, then returns a new
 * SearchAddressDialogInjector bound to this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.calculator.presentation.address.SearchAddressDialog;

public final class SearchAddressSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public SearchAddressSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    SearchAddressDialog dialog = (SearchAddressDialog) instance;
    // A null dialog throws NullPointerException, and a wrong type has already failed on the cast.
    Objects.requireNonNull(dialog);
    return new SearchAddressDialogInjector(component);
  }
}
