/*
 * The PIN entry screen as PinEntryPresenter drives it: progress and loading states, the code field
 * and its length, the resend countdown or button, the SMS retriever, and closing.
 */
package ru.cynetro.petrovich.ui.pinentry;

public interface PinEntryView {
    void showRetryCountdown(int sec);
    void setPinLength(int length);
    void openPhoneBinding(String phone);
    void startSmsRetriever();
    void onPinEntered(String pin);
    void showProgress();
    void hideProgress();
    void finish();
    void showPinInput();
    void setToolbarTitle(String title);
    void tapPinField();
    void showLoadingState();
    void setToolbarTitleFromText(String title);
    void showRetrySend();
}
