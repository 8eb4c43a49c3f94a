/*
 * The single call the barcode presenter makes on its screen, to close it.
 */
package ru.cynetro.petrovich.ui.cart.cartbarcode;

public interface CartBarcodeView {
    void closeScreen();
}
