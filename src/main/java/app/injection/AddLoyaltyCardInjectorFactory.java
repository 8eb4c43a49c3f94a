/*
 * Produces the injector for an AddLoyaltyCardFragment. create throws NullPointerException on a
 * null fragment. Otherwise it returns a new AddLoyaltyCardFragmentMembersInjector that holds this
 * factory's component, and the fragment argument is only checked, not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.loyalty.presentation.add.AddLoyaltyCardFragment;

public final class AddLoyaltyCardInjectorFactory implements AndroidInjector.Factory<AddLoyaltyCardFragment> {
  public final AppComponentImpl componentImpl;

  public AddLoyaltyCardInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<AddLoyaltyCardFragment> create(AddLoyaltyCardFragment instance) {
    Objects.requireNonNull(instance);
    return new AddLoyaltyCardFragmentMembersInjector(componentImpl);
  }
}
