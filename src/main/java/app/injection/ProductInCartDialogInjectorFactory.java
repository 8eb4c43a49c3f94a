/*
 * Creates a ProductInCartDialogMembersInjector for a ProductInCartDialog using this factory's
 * AppComponentImpl. The dialog is only checked.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog.ProductInCartDialog;

public final class ProductInCartDialogInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public ProductInCartDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast and requireNonNull reject other types and null.
    Objects.requireNonNull((ProductInCartDialog) fragment);
    return new ProductInCartDialogMembersInjector(component);
  }
}
