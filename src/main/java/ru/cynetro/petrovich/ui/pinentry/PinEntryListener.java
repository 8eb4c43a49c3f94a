package ru.cynetro.petrovich.ui.pinentry;

/** The screen under a {@link PinEntryFragment}: gets the code typed in for the phone. */
public interface PinEntryListener {
    void onPinEntered(String phone, String pin);
}
