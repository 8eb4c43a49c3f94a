/*
 * Calls the phone-edit presenter makes: PIN entry, errors, title, closing.
 */
package ru.cynetro.petrovich.ui.profile.phoneedit;

public interface PhoneEditView {
    void showPinEntry(String phone, String formattedPhone);
    void showTitle(String title);
    void clearPhoneError();
    void showPhoneError(int messageId);
    void finish();
}
