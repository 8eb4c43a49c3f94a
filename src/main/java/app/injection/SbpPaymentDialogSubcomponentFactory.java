/*
 * Accepts a non-null SbpPaymentDialog and returns a new SbpPaymentDialogMembersInjector over this
 * factory's app component. The dialog itself is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentDialog;

public final class SbpPaymentDialogSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public SbpPaymentDialogSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    SbpPaymentDialog dialog = (SbpPaymentDialog) instance;
    // A null dialog throws NullPointerException before any injector is built.
    Objects.requireNonNull(dialog);
    return new SbpPaymentDialogMembersInjector(component);
  }
}
