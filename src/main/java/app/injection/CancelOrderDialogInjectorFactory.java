/*
 * Hands out a CancelOrderDialogMembersInjector over the shared component. The dialog given to
 * create is checked for null but not stored, so inject must still receive it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.orders.presentation.order.cancel.CancelOrderDialog;

public final class CancelOrderDialogInjectorFactory implements AndroidInjector.Factory<CancelOrderDialog> {
  public final AppComponentImpl component;

  public CancelOrderDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<CancelOrderDialog> create(CancelOrderDialog instance) {
    // A null dialog fails here with NullPointerException.
    Preconditions.checkNotNull(instance);
    return new CancelOrderDialogMembersInjector(this.component);
  }
}
