package ru.cynetro.petrovich.ui.views;

/** What the cart's club card block ({@link CartClubCardView}) hands to its screen. */
public interface ClubCardListener {
    void onClubCardNumberEntered(String barcode);

    void onRequestPinClick();

    void onPinEntered(String pin);

    void onClubCardRemoved();

    void onClubCardInfoClick();

    void onPriceSelected(float closestPrice);
}
