/*
 * Turns a BelleNixRequestNotificationFragment into the injector that fills it. create casts and
 * null-checks the instance, then builds a BelleNixRequestNotificationInjector around the app
 * component this factory holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.BelleNixRequestNotificationFragment;

public final class BelleNixRequestNotificationSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public BelleNixRequestNotificationSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    BelleNixRequestNotificationFragment fragment = (BelleNixRequestNotificationFragment) instance;
    // A null instance throws NullPointerException here, and a wrong type has already failed with
    // ClassCastException on the cast above.
    Objects.requireNonNull(fragment);
    return new BelleNixRequestNotificationInjector(component);
  }
}
