/*
 * Returns an InputContactDetailsFragmentInjector sharing this factory's AppComponentImpl. The
 * fragment handed to create is type- and null-checked but not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.guest.InputContactDetailsFragment;

public final class InputContactDetailsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public InputContactDetailsFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Throws ClassCastException or NullPointerException for bad input, before the injector is
    // built.
    Objects.requireNonNull((InputContactDetailsFragment) fragment);
    return new InputContactDetailsFragmentInjector(component);
  }
}
