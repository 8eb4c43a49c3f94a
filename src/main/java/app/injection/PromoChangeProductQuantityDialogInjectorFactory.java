/*
 * Hands out a PromoChangeQuantityDialogInjector over the shared component for the promo product
 * quantity dialog.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.promos.presentation.changequantity.PromoChangeProductQuantityDialogFragment;

public final class PromoChangeProductQuantityDialogInjectorFactory implements AndroidInjector.Factory<PromoChangeProductQuantityDialogFragment> {
  public final AppComponentImpl component;

  public PromoChangeProductQuantityDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<PromoChangeProductQuantityDialogFragment> create(
      PromoChangeProductQuantityDialogFragment instance) {
    // A null dialog throws NullPointerException here; the dialog is not passed to the injector,
    // which receives it later through inject.
    Preconditions.checkNotNull(instance);
    return new PromoChangeQuantityDialogInjector(this.component);
  }
}
