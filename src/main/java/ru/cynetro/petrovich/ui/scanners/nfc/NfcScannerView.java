/*
 * Calls the NFC scanner's presenter makes: progress, image animations, NFC prompts, messages, the
 * cart panel, and going to login, the cart or back.
 */
package ru.cynetro.petrovich.ui.scanners.nfc;

import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartTotals;

/** The NFC ("touch and beep") scanner as its presenter sees it. */
public interface NfcScannerView {
    void openLogin();

    void showMessage(String message);

    void showScanPrompt();

    void showScanError();

    void updateBottomCart(CartTotals cartTotals);

    void showProgress();

    void goBack();

    void openCart();

    void hideProgress();

    void openProduct2(Product p);

    void animateImageIn();

    void showNfcOff();

    void animateImageOut();
}
