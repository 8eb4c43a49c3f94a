package ru.cynetro.petrovich.ui.pinentry;

/** The screen under a {@link PinEntryFragment}: gets the code typed in for the phone, and hears when the code was confirmed. */
public interface PinEntryListener {
    void onPinEntered(String phone, String pin);

    /** The screen's code was taken and the entry closed. */
    default void onPinEntryConfirmed() {
    }

    default void onPinEntryCancelled() {
    }

    default void onPinEntryDismissed() {
    }
}
