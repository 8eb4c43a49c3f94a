/*
 * Returns a DeliveryMethodChooseDialogInjector sharing this factory's AppComponentImpl, after
 * confirming the argument is a non-null DeliveryMethodChooseDialog.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose.DeliveryMethodChooseDialog;

public final class DeliveryMethodChooseDialogInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public DeliveryMethodChooseDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Invalid input fails here, before any injector exists.
    Objects.requireNonNull((DeliveryMethodChooseDialog) fragment);
    return new DeliveryMethodChooseDialogInjector(component);
  }
}
