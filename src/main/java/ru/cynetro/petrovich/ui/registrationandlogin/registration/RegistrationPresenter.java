/*
 * Form fields are checked while the user types, when they lose focus, and again on submit, each
 * check turning the validator's result into the view's field error. Submit runs twice. The first
 * time, without a code, it checks the email and phone with the server and opens the code entry.
 * The second time, with the code, it creates the account. The registered flag is set only when
 * that account request succeeds. On the completion page, back uses it to decide whether the user
 * goes on or returns to the form.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.registration;

import android.content.Context;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.repository.AuthRepository;
import ru.cynetro.petrovich.data.repository.ResourceRepository;
import ru.cynetro.petrovich.data.validation.EmailValidationResult;
import ru.cynetro.petrovich.data.validation.FirstNameValidationResult;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.data.validation.SecondNameValidationResult;
import ru.cynetro.petrovich.data.validation.Validator;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * Registration: the form is checked field by field, its email and phone are checked with the
 * server, the code sent to the phone is asked, then the account is made with it and the user is
 * signed in; the completion page leads on to the main screen (or the city's choice first).
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    private final AuthRepository authRepository;
    private final DataManager dataManager;
    private final Validator validator;
    private final AnalyticsManager analyticsManager;
    /**
     * False until an account request succeeds in this presenter; nothing here sets it back.
     */
    private boolean registered;

    @Inject
    public RegistrationPresenter(AuthRepository authRepository, DataManager dataManager, Validator validator,
                                 AnalyticsManager analyticsManager) {
        this.authRepository = authRepository;
        this.dataManager = dataManager;
        this.validator = validator;
        this.analyticsManager = analyticsManager;
    }

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    public FirstNameValidationResult validateFirstName(String firstName, boolean clearOnly) {
        FirstNameValidationResult result = validator.validateFirstName(firstName);
        if (view == null) return result;
        if (result == FirstNameValidationResult.OK || clearOnly) {
            view.clearFirstNameError();
        } else if (result == FirstNameValidationResult.EMPTY_NAME) {
            view.showFirstNameError(R.string.error_empty_field);
        } else {
            // Any other non-OK result gets the plural error, formatted with the count 2.
            view.showFirstNameLengthError(R.plurals.short_field_error, 2);
        }
        return result;
    }

    public SecondNameValidationResult validateSecondName(String secondName, boolean clearOnly) {
        SecondNameValidationResult result = validator.validateSecondName(secondName);
        // The second name never shows an error: its error is cleared whatever the result or
        // clearOnly is, and the result is only returned.
        if (view != null) view.clearSecondNameError();
        return result;
    }

    public EmailValidationResult validateEmail(String email, boolean clearOnly) {
        EmailValidationResult result = validator.validateEmail(email);
        if (view == null) return result;
        if (result == EmailValidationResult.OK || clearOnly) {
            view.clearEmailError();
        } else if (result == EmailValidationResult.EMPTY_EMAIL) {
            view.showEmailError(R.string.error_empty_field);
        } else {
            view.showEmailError(R.string.login_screen_invalid_email);
        }
        return result;
    }

    public PhoneValidationResult validatePhone(String phone, boolean clearOnly) {
        PhoneValidationResult result = validator.validatePhone(phone);
        if (view == null) return result;
        if (result == PhoneValidationResult.OK || clearOnly) {
            view.clearPhoneError();
        } else if (result == PhoneValidationResult.EMPTY_PHONE) {
            view.showPhoneError(R.string.error_empty_field);
        } else {
            view.showPhoneError(R.string.new_contact_phone_number_error);
        }
        return result;
    }

    /**
     * Without a code the email and phone are checked with the server and the code is asked; with
     * one the account is made. A refused registration brings the form back with the code asked again.
     */
    public void register(String firstName, String secondName, String rawPhone, String formattedPhone, String pin,
                         String email, Context context) {
        FirstNameValidationResult firstNameResult = validateFirstName(firstName, false);
        SecondNameValidationResult secondNameResult = validateSecondName(secondName, false);
        EmailValidationResult emailResult = validateEmail(email, false);
        PhoneValidationResult phoneResult = validatePhone(rawPhone, false);
        // The second name's result is passed to the view but does not stop registration; the first
        // name, email and phone must all be OK.
        if (firstNameResult != FirstNameValidationResult.OK || emailResult != EmailValidationResult.OK
                || phoneResult != PhoneValidationResult.OK) {
            if (view != null) view.reportValidationErrors(firstNameResult, secondNameResult, emailResult, phoneResult);
            return;
        }
        if (pin == null || pin.isEmpty()) {
            // Without a code no account is created: the server is only asked about the email and
            // phone, and the code entry opens on success. An error leaves the form as it is and
            // shows the error's text.
            subscribe(authRepository.checkRegistrationContacts(email, rawPhone), checked -> {
                if (view != null) view.openPinEntry(rawPhone, formattedPhone);
            }, error -> {
                if (view != null) view.showError(errorMessage(error));
            });
            return;
        }
        // The completion page is shown before the request answers, with progress over it, so a
        // failure has to bring the form back.
        if (view != null) {
            view.hideKeyboard();
            view.closePinEntry();
            view.showCompletionScreen();
            view.showProgress();
        }
        subscribe(authRepository.registration("", firstName, secondName, email, rawPhone, pin, new ResourceRepository(context).getDeviceUuid()), login -> {
            // Set before the view check, so the flag holds even when no view is attached at the
            // answer.
            registered = true;
            if (view == null) return;
            // A delivered page lets the completion page's next step go on.
            view.setDelivered(true);
            view.hideProgress();
            view.animateCompletionText();
            view.resetPinEntry();
        }, error -> {
            // A failure marks the page undelivered and returns to the form with the code entry
            // reopened for the same phone.
            if (view == null) return;
            view.setDelivered(false);
            view.showRegistrationForm();
            view.showError(errorMessage(error));
            view.openPinEntry(rawPhone, formattedPhone);
        });
    }

    /** On the completion page (1) a registered user goes on; otherwise back leaves the form or the page. */
    public void onBackClicked(int page) {
        if (view == null) return;
        if (page == 0) {
            view.closeScreen();
        } else {
            // Any page other than 0 counts as the completion page. Back there acts as next with
            // the registered flag, so a user without an account returns to the form.
            onNextClicked(registered);
        }
    }

    public void onNextClicked(boolean delivered) {
        if (view == null) return;
        // Not delivered returns to the form; delivered goes to the main screen, or to city
        // selection when no city is chosen yet.
        if (!delivered) {
            view.showRegistrationForm();
        } else if (dataManager.isCitySelected()) {
            view.openMainScreen();
        } else {
            view.openCitySelection();
        }
    }

    public void onConfidentialityClicked() {
        if (view != null) view.openConfidentialityPolicy();
    }

    public void logEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }
}
