/*
 * Creates the members injector for the call time choice dialog. The dialog passed to create is
 * only null-checked; the returned injector holds the component, not the dialog, so the dialog must
 * still be handed to its inject method.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment;

public final class CallTimeChooseDialogInjectorFactory implements AndroidInjector.Factory<CallTimeChooseDialogFragment> {
  public final AppComponentImpl component;

  public CallTimeChooseDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<CallTimeChooseDialogFragment> create(
      CallTimeChooseDialogFragment instance) {
    // A null dialog throws NullPointerException here, before any injector is built.
    Preconditions.checkNotNull(instance);
    return new CallTimeChooseDialogFragmentInjector(this.component);
  }
}
