/*
 * Lists every call LoyaltyCardPinPresenter makes on the PIN screen: loading and content states,
 * PIN input, the retry countdown and button, errors, and returning the user.
 */
package ru.cynetro.petrovich.ui.profile.cardpincode;

import ru.cynetro.petrovich.data.model.user.User;

public interface LoyaltyCardPinView {
    void closeScreen();
    void tapPinField();
    void showErrorMessage(String errorMessage);
    void showPinInput();
    void showContent();
    void showLoading();
    void returnUser(User user);
    void clearPin();
    /**
     * Receives whole seconds, always above zero; at zero the presenter calls showRetrySend
     * instead.
     */
    void showRetryCountdown(int secondsLeft);
    void showRetrySend();
}
