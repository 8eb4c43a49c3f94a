/*
 * Finds the barcode screen's toolbar, barcode image and totals panel in the given root and stores
 * them in the activity's fields; unbind nulls them and can run only once.
 */
package ru.cynetro.petrovich.ui.cart.cartbarcode;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.scanners.CartTotalsView;

public class CartBarcodeActivity_ViewBinding implements Unbinder {
  private CartBarcodeActivity target;

  public CartBarcodeActivity_ViewBinding(CartBarcodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewBarcode = Utils.findRequiredViewAsType(source, R.id.imageViewBarcode, "field 'imageViewBarcode'", ImageView.class);
    // The field and the id differ: cartTotalsView is found under cartTotalsPanel.
    target.cartTotalsView = Utils.findRequiredViewAsType(source, R.id.cartTotalsPanel, "field 'cartTotalsView'", CartTotalsView.class);
  }

  @Override
  public void unbind() {
    CartBarcodeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewBarcode = null;
    target.cartTotalsView = null;
  }
}
