/*
 * The view calls the field checks while the user types and when a field loses focus, and calls one
 * of the two sign-in paths on submit. Each check asks the validator, turns the result into the
 * view's field error, and returns the result so the sign-in paths can act on it. Both paths end in
 * onLoggedIn, which reuses the routing for going on without signing in, so both kinds of user
 * reach the same next screen. Every view call is guarded against a null view, because requests
 * answer later.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.login;

import android.content.Context;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.common.payload.EmptyPayload;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.Login;
import ru.cynetro.petrovich.data.repository.AuthRepository;
import ru.cynetro.petrovich.data.repository.ResourceRepository;
import ru.cynetro.petrovich.data.validation.LoginValidationResult;
import ru.cynetro.petrovich.data.validation.PasswordValidationResult;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.data.validation.Validator;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * Sign-in by phone (the code sent to it is asked, then the phone signs in with it; a refused code
 * is asked again) or by login and password (tab 1); a signed-in user, or one who goes on without
 * signing in, goes to the main screen, or to the city's choice when no city is chosen yet.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private final AuthRepository authRepository;
    private final DataManager dataManager;
    private final Validator validator;
    private final AnalyticsManager analyticsManager;

    @Inject
    public LoginPresenter(AuthRepository authRepository, DataManager dataManager, Validator validator,
                          AnalyticsManager analyticsManager) {
        this.authRepository = authRepository;
        this.dataManager = dataManager;
        this.validator = validator;
        this.analyticsManager = analyticsManager;
    }

    /** While typing (clearOnly) an error is only taken away; on leaving the field it is shown. */
    public LoginValidationResult validateLogin(String login, boolean clearOnly) {
        LoginValidationResult result = validator.validateLogin(login);
        if (view == null) return result;
        // The clear branch comes first, so with clearOnly set even an empty or invalid value only
        // clears. For example, validateLogin("", true) clears the error, while validateLogin("",
        // false) with an EMPTY_LOGIN result shows the empty-field error.
        if (result == LoginValidationResult.OK || clearOnly) {
            view.clearLoginError();
        } else if (result == LoginValidationResult.EMPTY_LOGIN) {
            view.showLoginError(R.string.error_empty_field);
        } else {
            // Any other non-OK result gets the plural error, formatted with the count 4.
            view.showLoginQuantityError(R.plurals.short_field_error, 4);
        }
        return result;
    }

    public PasswordValidationResult validatePassword(String password, boolean clearOnly) {
        PasswordValidationResult result = validator.validatePassword(password);
        if (view == null) return result;
        if (result == PasswordValidationResult.OK || clearOnly) {
            view.clearPasswordError();
        } else if (result == PasswordValidationResult.EMPTY_PASSWORD) {
            view.showPasswordError(R.string.error_empty_field);
        } else {
            // Same as for the login, with the count 6 for the plural error.
            view.showPasswordQuantityError(R.plurals.short_field_error, 6);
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
            // Any non-empty invalid phone gets the same phone-number error.
            view.showPhoneError(R.string.new_contact_phone_number_error);
        }
        return result;
    }

    public void onLoginClicked(String login, String password, String rawPhone, String formattedPhone, String pin,
                               Context context, int tabPosition) {
        // Only tab 1 uses login and password; tab 0, or any other value, takes the phone path.
        if (tabPosition == 1) {
            loginWithPassword(login, password, context);
        } else {
            loginWithPhone(rawPhone, formattedPhone, pin, context);
        }
    }

    /** Without a code the code is asked for the phone; with one the phone signs in. */
    public void loginWithPhone(String rawPhone, String formattedPhone, String pin, Context context) {
        // Passing false for clearOnly shows the field error too, before the view receives the
        // whole result.
        PhoneValidationResult result = validatePhone(rawPhone, false);
        if (result != PhoneValidationResult.OK) {
            if (view != null) view.showPhoneValidationError(result);
            return;
        }
        // A null or empty code means the first step: the code entry opens with both forms of the
        // phone, and no request is made here.
        if (pin == null || pin.isEmpty()) {
            if (view != null) view.showPinEntry(rawPhone, formattedPhone);
            return;
        }
        // The raw phone goes to the server; the formatted one is only passed back to the view.
        subscribe(authRepository.loginByPhone(rawPhone, pin, deviceId(context)), this::onLoggedIn, error -> {
            if (view == null) return;
            view.showMessage(errorMessage(error));
            // A refused code reopens the code entry for the same phone, after the error text.
            view.showPinEntry(rawPhone, formattedPhone);
        });
    }

    public void loginWithPassword(String login, String password, Context context) {
        // Both fields are checked before either result is looked at, so both show their field
        // errors at once.
        LoginValidationResult loginResult = validateLogin(login, false);
        PasswordValidationResult passwordResult = validatePassword(password, false);
        if (loginResult != LoginValidationResult.OK || passwordResult != PasswordValidationResult.OK) {
            if (view != null) view.showCredentialsErrors(loginResult, passwordResult);
            return;
        }
        // Progress is shown only on this path; the phone path shows none, though onLoggedIn hides
        // it for both.
        if (view != null) view.showProgress();
        subscribe(authRepository.login(login, password, deviceId(context)), this::onLoggedIn, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    /**
     * The returned login data is not read here; success only hides progress and routes on.
     */
    private void onLoggedIn(Login login) {
        if (view == null) return;
        view.hideProgress();
        onNoAuthClicked();
    }

    public void onNoAuthClicked() {
        if (view == null) return;
        // Without a chosen city the user is sent to city selection instead of the main screen.
        if (dataManager.isCitySelected()) {
            view.openMain();
        } else {
            view.openSelectCity();
        }
    }

    public void onFirstTabSelected() {
        if (view != null) view.showPhoneStep();
    }

    public void onSecondTabSelected() {
        if (view != null) view.showLoginStep();
    }

    public void onHelpPasswordClicked() {
        if (view != null) view.openRestorePassword();
    }

    public void onCreateAccountClicked() {
        if (view != null) view.openRegistration();
    }

    public void sendEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    public void sendScreenEvent(ScreenEvent event, EmptyPayload payload) {
        analyticsManager.trackEvent(event);
    }

    /**
     * Builds a new ResourceRepository from the context on each call to read the device's id.
     */
    private static String deviceId(Context context) {
        return new ResourceRepository(context).getDeviceUuid();
    }
}
