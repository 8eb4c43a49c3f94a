/*
 * Fills a ProductInCartDialog with four dependencies. The view model factory, analytics manager
 * and cart storage come from component providers; the price formatter is created fresh.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog.ProductInCartDialog;
import app.format.PriceFormatter;

public final class ProductInCartDialogMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public ProductInCartDialogMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    ProductInCartDialog instance = (ProductInCartDialog) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // A new PriceFormatter is made on each inject instead of being taken from the component.
    instance.priceFormatter = new PriceFormatter();
    instance.cartStorage = component.cartStorageProvider.get();
  }
}
