/*
 * Returns a DeliveryIntervalDialogInjector bound to this factory's AppComponentImpl. The dialog
 * passed in is checked for type and null, then dropped.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog.DeliveryIntervalDialog;

public final class DeliveryIntervalDialogInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public DeliveryIntervalDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Wrong types throw ClassCastException; null throws NullPointerException.
    Objects.requireNonNull((DeliveryIntervalDialog) fragment);
    return new DeliveryIntervalDialogInjector(component);
  }
}
