/*
 * Creates a DalrifenContactsListFragmentMembersInjector for a DalrifenContactsListFragment,
 * reusing this factory's AppComponentImpl. The fragment itself is only checked, not retained.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.auth.list.DalrifenContactsListFragment;

public final class DalrifenContactsListFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public DalrifenContactsListFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // A non-matching type throws ClassCastException, and null throws NullPointerException.
    Objects.requireNonNull((DalrifenContactsListFragment) fragment);
    return new DalrifenContactsListFragmentMembersInjector(component);
  }
}
