/*
 * Closes the barcode screen on request; while no view is attached, the tap does nothing.
 */
package ru.cynetro.petrovich.ui.cart.cartbarcode;

import javax.inject.Inject;

import ru.cynetro.petrovich.ui.base.BasePresenter;

public class CartBarcodePresenter extends BasePresenter<CartBarcodeView> {

    @Inject
    public CartBarcodePresenter() {
    }

    public void onCloseClick() {
        if (view != null) view.closeScreen();
    }
}
