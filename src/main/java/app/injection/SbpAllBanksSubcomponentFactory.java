/*
 * Type-checks and null-checks an SbpAllBanksFragment, then returns a new
 * SbpAllBanksMembersInjector sharing this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.orders.presentation.order.sbp.all.SbpAllBanksFragment;

public final class SbpAllBanksSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public SbpAllBanksSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    SbpAllBanksFragment fragment = (SbpAllBanksFragment) instance;
    // A null fragment fails here with NullPointerException.
    Objects.requireNonNull(fragment);
    return new SbpAllBanksMembersInjector(component);
  }
}
