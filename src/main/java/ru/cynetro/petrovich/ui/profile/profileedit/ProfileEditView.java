/*
 * Calls the profile-edit presenter makes: fill fields, field errors, progress, a message, closing.
 */
package ru.cynetro.petrovich.ui.profile.profileedit;

import ru.cynetro.petrovich.data.model.user.User;

public interface ProfileEditView {
    void showUser(User user);
    void showFirstNameError(int error);
    void showEmailError(int error);
    void clearErrors();
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void closeScreen();
}
