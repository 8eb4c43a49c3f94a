/*
 * The one call the barcode presenter makes: closing its screen.
 */
package ru.cynetro.petrovich.ui.profile.personalbarcode;

public interface PersonalBarcodeView {
    void closeScreen();
}
