/*
 * Login screen for an MVP presenter: it forwards user input (typed text, focus loss, the IME Done
 * action, button and tab clicks) to LoginPresenter, and the presenter calls back through the
 * LoginView methods to show field errors, switch between the phone step and the login/password
 * step, show progress, open the PIN entry fragment or start other screens. Each field is validated
 * twice: the text watchers pass true as the second argument and focus loss passes false. Phone
 * login goes through a PIN code: onPinEntered stores the code in pinCodeHelper under the phone and
 * retries login, and later phone logins send the stored code again. The presenter is attached in
 * onCreate and detached in onDestroy, and the progress dialog only exists once onCreate has built
 * it.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.core.common.payload.EmptyPayload;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.tracking.events.analytics.validation.ValidationErrorEvent;
import ru.cynetro.petrovich.data.remote.PincodeType;
import ru.cynetro.petrovich.data.validation.LoginValidationResult;
import ru.cynetro.petrovich.data.validation.PasswordValidationResult;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.pinentry.PinEntryFragment;
import ru.cynetro.petrovich.ui.pinentry.PinEntryHelper;
import ru.cynetro.petrovich.ui.pinentry.PinEntryListener;
import ru.cynetro.petrovich.ui.registrationandlogin.registration.RegistrationActivity;
import ru.cynetro.petrovich.ui.registrationandlogin.restorepassword.RestorePasswordActivity;
import ru.cynetro.petrovich.ui.start.selectcity.SelectCityActivity;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class LoginActivity extends BaseActivity implements LoginView, PinEntryListener {
    /**
     * Keeps PIN codes per phone: onPinEntered saves one, every phone login reads it back with
     * getPinCode for the current raw phone text, and onPinEntryCancelled clears them.
     */
    private PinEntryHelper pinCodeHelper = new PinEntryHelper();
    /**
     * One-shot flag: showLoginStep and showPhoneStep set it before moving focus, and whichever of
     * the three focus handlers runs next resets it and skips its validation, so the step switch
     * does not validate the field being hidden.
     */
    private boolean ignoreFocusChange = false; // in order to change focus programmatically and avoid FocusChangeListener logic

    /**
     * Supplied by injectDependencies; it receives every user action and drives this view back
     * through the LoginView methods.
     */
    @Inject
    LoginPresenter presenter;

    @BindView(R.id.imageViewPetrovichLogo)
    ImageView imageViewPetrovichLogo;
    @BindView(R.id.textViewCaption)
    TextView textViewCaption;
    @BindView(R.id.textInputLogin)
    TextInputLayout textInputLayoutLogin;
    @BindView(R.id.editTextLogin)
    EditText editTextLogin;
    @BindView(R.id.textInputPassword)
    TextInputLayout textInputLayoutPassword;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.textInputPhone)
    TextInputLayout textInputLayoutPhone;
    @BindView(R.id.editTextPhone)
    PhoneEditText editTextPhone;
    @BindView(R.id.imageViewHelpPassword)
    ImageView imageViewHelpPassword;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    @BindView(R.id.buttonCreateAccount)
    Button buttonCreateAccount;
    @BindView(R.id.viewNoAuth)
    LinearLayout linearLayoutNoAuth;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layoutPasswordInput)
    ViewGroup layoutPasswordInput;

    @BindView(R.id.buttonDebug)
    Button buttonDebug;
    @BindView(R.id.viewRoot)
    ViewGroup viewRoot;

    /**
     * Built in onCreate by DialogUtils; showProgress and hideProgress assume it already exists.
     */
    ProgressDialog progressDialog;

    /**
     * Plain explicit intent with no extras, so callers add any flags themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Validates only when focus leaves the field, passing false, while the text watcher on the
     * same field passes true.
     */
    private void onLoginFocusChanged(View v, boolean hasFocus) {
        if (ignoreFocusChange) {
            ignoreFocusChange = false;
            return;
        }
        if (!hasFocus)
            presenter.validateLogin(editTextLogin.getText().toString(), false);
    }

    /**
     * Same pattern as the login handler, applied to the password field.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (ignoreFocusChange) {
            ignoreFocusChange = false;
            return;
        }
        if (!hasFocus)
            presenter.validatePassword(editTextPassword.getText().toString(), false);
    }

    /**
     * Validates getRawText, the same value used as the PIN lookup key, while loginWithPhone
     * receives both the raw and the displayed text.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (ignoreFocusChange) {
            ignoreFocusChange = false;
            return;
        }
        if (!hasFocus)
            presenter.validatePhone(editTextPhone.getRawText(), false);
    }

    /**
     * Only Done starts a login; returning false for any other action leaves the default IME
     * handling in place. The PIN that pinCodeHelper holds for the current raw phone is sent along.
     */
    private boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            presenter.loginWithPhone(editTextPhone.getRawText(), editTextPhone.getText().toString(), pinCodeHelper.getPinCode(editTextPhone.getRawText()), this);
            return true;
        }
        return false;
    }

    /**
     * Done on the password field submits login and password directly, without the tab position
     * that onLoginClick adds.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            presenter.loginWithPassword(editTextLogin.getText().toString(), editTextPassword.getText().toString(), this);
            return true;
        }
        return false;
    }

    private void onHelpPasswordClick(View v) {
        ViewUtils.hideKeyboard(this);
        presenter.onHelpPasswordClicked();
    }

    /**
     * Sends the inputs of both steps together with the selected tab position, and the presenter
     * picks which set to use from that position.
     */
    private void onLoginClick(View v) {
        ViewUtils.hideKeyboard(this);
        presenter.onLoginClicked(
                editTextLogin.getText().toString(),
                editTextPassword.getText().toString(),
                editTextPhone.getRawText(),
                editTextPhone.getText().toString(),
                pinCodeHelper.getPinCode(editTextPhone.getRawText()),
                this,
                tabLayout.getSelectedTabPosition()
        );
    }

    private void onCreateAccountClick(View v) {
        ViewUtils.hideKeyboard(this);
        presenter.onCreateAccountClicked();
    }

    private void onNoAuthClick(View v) {
        ViewUtils.hideKeyboard(this);
        presenter.onNoAuthClicked();
    }

    @Override
    public void showPhoneError(int errorResourceId) {
        textInputLayoutPhone.setError(getString(errorResourceId));
    }

    @Override
    public void showPasswordError(int errorResourceId) {
        textInputLayoutPassword.setError(getString(errorResourceId));
    }

    @Override
    public void clearLoginError() {
        textInputLayoutLogin.setError("");
    }

    /**
     * The count both selects the plural form and fills the format argument, so count 6 selects the
     * form for 6 and puts the number 6 into the text.
     */
    @Override
    public void showPasswordQuantityError(int pluralsResourceId, int count) {
        String text = getResources().getQuantityString(pluralsResourceId, count, count);
        textInputLayoutPassword.setError(text);
    }

    @Override
    public void showLoginQuantityError(int pluralsResourceId, int count) {
        String text = getResources().getQuantityString(pluralsResourceId, count, count);
        textInputLayoutLogin.setError(text);
    }

    /**
     * Shows nothing on screen; it only sends a ValidationErrorEvent. For each failing field the
     * text gets its label, the reason and "; ", so an empty login with a valid password yields the
     * login label, the empty-field message and "; ", and two OK results give an empty string.
     */
    @Override
    public void showCredentialsErrors(LoginValidationResult loginValidationResult, PasswordValidationResult passwordValidationResult) {
        StringBuilder sb = new StringBuilder();
        if (loginValidationResult != LoginValidationResult.OK) {
            sb.append(getString(R.string.app_statistic_login_email));
            if (loginValidationResult == LoginValidationResult.EMPTY_LOGIN) {
                sb.append(getString(R.string.error_empty_field));
            } else {
                // Every non-empty login failure uses this fixed count as both plural selector and
                // format argument, and the password branch below does the same with 6.
                int count = 4;
                sb.append(getResources().getQuantityString(R.plurals.short_field_error, count, count));
            }
            sb.append("; ");
        }
        if (passwordValidationResult != PasswordValidationResult.OK) {
            sb.append(getString(R.string.app_statistic_password));
            if (passwordValidationResult == PasswordValidationResult.EMPTY_PASSWORD) {
                sb.append(getString(R.string.error_empty_field));
            } else {
                int count = 6;
                sb.append(getResources().getQuantityString(R.plurals.short_field_error, count, count));
            }
            sb.append("; ");
        }

        presenter.sendEvent(new ValidationErrorEvent(sb.toString()));
    }

    @Override
    public void showLoginError(int errorResourceId) {
        textInputLayoutLogin.setError(getString(errorResourceId));
    }

    @Override
    public void clearPasswordError() {
        textInputLayoutPassword.setError("");
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    /**
     * Stores the code under the phone from the fragment first, so later logins for that phone can
     * reuse it, then retries phone login with the code just entered.
     */
    @Override
    public void onPinEntered(String phone, String pinCode) {
        pinCodeHelper.savePinCode(pinCode, phone);
        presenter.loginWithPhone(editTextPhone.getRawText(), editTextPhone.getText().toString(), pinCode, this);
    }

    /**
     * Like showCredentialsErrors, this only feeds analytics; any result other than the two handled
     * cases yields just the phone label.
     */
    @Override
    public void showPhoneValidationError(PhoneValidationResult result) {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.app_statistic_phone));
        switch (result) {
            case EMPTY_PHONE:
                sb.append(getString(R.string.error_empty_field));
                break;
            case INVALID_PHONE:
                sb.append(getString(R.string.new_contact_phone_number_error));
                break;
        }
        presenter.sendEvent(new ValidationErrorEvent(sb.toString()));
    }

    /**
     * Switches to login/password input. The delayed transition, used only from API 19 up to API
     * 28, animates the visibility changes that follow inside viewRoot.
     */
    @Override
    public void showLoginStep() {
        ignoreFocusChange = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 29)
            TransitionManager.beginDelayedTransition(this.viewRoot);
        textInputLayoutPhone.setVisibility(View.GONE);
        textInputLayoutLogin.setVisibility(View.VISIBLE);
        textInputLayoutLogin.requestFocus();
        layoutPasswordInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes the new screen the only one in the task, so back
     * does not return to login.
     */
    @Override
    public void openSelectCity() {
        Intent intent = SelectCityActivity.createIntent(this);
        intent = intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Adds the PIN fragment over viewRoot, or updates it if it is already shown, with the
     * authorization type.
     */
    @Override
    public void showPinEntry(String phone, String pinCode) {
        PinEntryFragment.showOrUpdateWithPhone(getSupportFragmentManager(), R.id.viewRoot, phone, pinCode, PincodeType.AUTHORIZATION);
    }

    @Override
    public void openRestorePassword() {
        startActivity(RestorePasswordActivity.createIntent(this));
    }

    /**
     * Mirror of showLoginStep: only the phone field stays visible and takes focus.
     */
    @Override
    public void showPhoneStep() {
        ignoreFocusChange = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 29)
            TransitionManager.beginDelayedTransition(this.viewRoot);
        textInputLayoutPhone.setVisibility(View.VISIBLE);
        textInputLayoutPhone.requestFocus();
        textInputLayoutLogin.setVisibility(View.GONE);
        layoutPasswordInput.setVisibility(View.GONE);
    }

    /**
     * If a PIN entry fragment was present, it is removed instead of leaving the activity, and the
     * auth screen event is sent again because the login form is visible again.
     */
    @Override
    public void onBackPressed() {
        if (!PinEntryFragment.removeIfPresent(this)) {
            super.onBackPressed();
        } else {
            presenter.sendScreenEvent(new ScreenEvent(AnalyticsScreen.AUTH, getSourceScreen()), new EmptyPayload());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        presenter.attachView(this);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Log.d("PET", "onBackStackChanged");
            }
        });

        // Runs before the first draw, once sizes are measured, to size the login button and place
        // the help icon inside the password field. It then removes itself and returns false, so
        // this frame is skipped and drawn again with the new layout.
        viewRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                buttonLogin.getLayoutParams().width = textInputLayoutPassword.getMeasuredWidth();

                int[] attrs = {android.R.attr.textSize};
                TypedArray ta = obtainStyledAttributes(R.style.TextInputLayoutTextHint, attrs);
                // the dimension string ends with a two-letter unit suffix, e.g. "sp"
                int textSizeHint = (int) Float.valueOf(ta.getString(0).substring(0, ta.getString(0).length() - 2)).floatValue();
                // dpToPx converts the parsed number into the icon's top margin, and the icon is
                // then set 2 dp higher than that.
                int topMargin = ViewUtils.dpToPx(textSizeHint);
                ta.recycle();

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textInputLayoutPassword.getLayoutParams();
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) imageViewHelpPassword.getLayoutParams();

                params2.topMargin = topMargin - ViewUtils.dpToPx(2);
                // The icon padding is the height left after the top padding and the icon: a height
                // of 56, top padding of 16 and a 24 px icon give 16 on every side.
                int padding = editTextPassword.getMeasuredHeight() - editTextPassword.getPaddingTop() - imageViewHelpPassword.getDrawable().getIntrinsicHeight();
                imageViewHelpPassword.setPadding(padding, padding, padding, padding);

                // With a field right margin of 0 and right padding of 12, an icon padding of 8
                // gives the icon a right margin of 4, while an icon padding of 16 becomes the
                // margin itself.
                if (padding < params.rightMargin + editTextPassword.getPaddingRight()) {
                    params2.rightMargin = (params.rightMargin + editTextPassword.getPaddingRight()) - padding;
                } else {
                    params2.rightMargin = padding;
                }

                // Widens the right padding by the icon and its padding so typed text does not run
                // under the icon.
                editTextPassword.setPadding(
                        editTextPassword.getPaddingLeft(),
                        editTextPassword.getPaddingTop(),
                        padding + (imageViewHelpPassword.getDrawable()).getIntrinsicWidth() + editTextPassword.getPaddingRight(),
                        editTextPassword.getPaddingBottom()
                );
                viewRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        editTextLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                presenter.validateLogin(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                presenter.validatePassword(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The phone watcher validates after the edit and passes the displayed text, while focus
        // loss validates getRawText.
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.validatePhone(s.toString(), true);
            }
        });

        // The focus listeners go through the handlers above so that ignoreFocusChange is honoured.
        editTextLogin.setOnFocusChangeListener((v, hasFocus) -> {
            this.onLoginFocusChanged(v, hasFocus);
        });

        editTextPassword.setOnFocusChangeListener((v, hasFocus) -> {
            this.onPasswordFocusChanged(v, hasFocus);
        });

        editTextPhone.setOnFocusChangeListener((v, hasFocus) -> {
            this.onPhoneFocusChanged(v, hasFocus);
        });

        editTextPhone.resetText();

        editTextPhone.setOnEditorActionListener((v, actionId, event) -> {
            return this.onPhoneEditorAction(v, actionId, event);
        });

        editTextPassword.setOnEditorActionListener((v, actionId, event) -> {
            return this.onPasswordEditorAction(v, actionId, event);
        });

        imageViewHelpPassword.setOnClickListener(v -> this.onHelpPasswordClick(v));

        buttonLogin.setOnClickListener(v -> this.onLoginClick(v));

        buttonCreateAccount.setOnClickListener(v -> this.onCreateAccountClick(v));

        linearLayoutNoAuth.setOnClickListener(v -> this.onNoAuthClick(v));

        // Only positions 0 and 1 reach the presenter, and reselecting the current tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    presenter.onFirstTabSelected();
                } else if (position == 1) {
                    presenter.onSecondTabSelected();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The debug button is always hidden on this screen.
        buttonDebug.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The focus listeners are removed before teardown so that focus changes while views are
        // destroyed do not call validation on the presenter, which is detached last.
        editTextLogin.setOnFocusChangeListener(null);
        editTextPassword.setOnFocusChangeListener(null);
        editTextPhone.setOnFocusChangeListener(null);

        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The auth screen event is skipped while the PIN fragment is visible, so coming back with
        // the PIN overlay on top does not count as viewing the login form.
        Fragment fragment = (PinEntryFragment) getSupportFragmentManager().findFragmentByTag("PinEntryFragment");
        if (fragment == null || !fragment.isVisible())
            presenter.sendScreenEvent(new ScreenEvent(AnalyticsScreen.AUTH, getSourceScreen()), new EmptyPayload());
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(viewRoot, message);
    }

    @Override
    public void openRegistration() {
        startActivity(RegistrationActivity.createIntent(this));
    }

    @Override
    public void openMain() {
        Intent intent = MainActivity.createIntent(this);
        intent = intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Drops all stored PIN codes and removes the fragment, so the next phone login has no stored
     * PIN to send.
     */
    @Override
    public void onPinEntryCancelled() {
        pinCodeHelper.clear();
        PinEntryFragment.clearAndRemove(getSupportFragmentManager());
    }

    @Override
    public void clearPhoneError() {
        textInputLayoutPhone.setError("");
    }
}
