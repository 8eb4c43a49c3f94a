/*
 * Reads the user from the server into the edit screen. It saves first name, last name and email
 * only after the first name and the email pass the validator. Both requests show progress and hide
 * it when the result arrives. A load or save error becomes a message, and a successful save closes
 * the screen. Every callback checks the view first, because the screen may have been detached by
 * the time the response comes.
 */
package ru.cynetro.petrovich.ui.profile.profileedit;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.repository.UserRepository;
import ru.cynetro.petrovich.data.validation.EmailValidationResult;
import ru.cynetro.petrovich.data.validation.FirstNameValidationResult;
import ru.cynetro.petrovich.data.validation.Validator;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/** The profile's name and email: read from the server, checked, and saved through the profile's update. */
public class ProfileEditPresenter extends BasePresenter<ProfileEditView> {

    private final UserRepository userRepository;
    private final Validator validator;

    @Inject
    public ProfileEditPresenter(UserRepository userRepository, Validator validator) {
        this.userRepository = userRepository;
        this.validator = validator;
    }

    /**
     * Progress is shown only if a view is attached, but the request starts either way.
     */
    public void loadUser() {
        if (view != null) view.showProgress();
        subscribe(userRepository.getUserFromServer(), user -> {
            if (view == null) return;
            view.hideProgress();
            view.showUser(user);
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    public void save(String firstName, String lastName, String email) {
        // Without a view nothing is checked and no request is sent.
        if (view == null) return;
        view.clearErrors();
        FirstNameValidationResult firstNameResult = validator.validateFirstName(firstName);
        EmailValidationResult emailResult = validator.validateEmail(email);
        // Both fields are checked before returning, so a bad first name and a bad email show their
        // errors together.
        if (firstNameResult != FirstNameValidationResult.OK) view.showFirstNameError(R.string.error_empty_field);
        if (emailResult == EmailValidationResult.EMPTY_EMAIL) view.showEmailError(R.string.error_empty_field);
        if (emailResult == EmailValidationResult.INVALID_EMAIL) view.showEmailError(R.string.login_screen_invalid_email);
        // Any non-OK result stops the save, including an email result that showed no message
        // above.
        if (firstNameResult != FirstNameValidationResult.OK || emailResult != EmailValidationResult.OK) return;
        view.showProgress();
        // Only email, first name and last name carry values in this update; every other argument
        // is null.
        subscribe(userRepository.updateUser(null, email, firstName, lastName, null, null, null, null), user -> {
            if (view == null) return;
            view.hideProgress();
            view.closeScreen();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }
}
