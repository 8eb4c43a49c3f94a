/*
 * Drives the registration screen as the view half of a presenter pair: user input and lifecycle
 * events go to the injected presenter, which answers through the RegistrationView methods here.
 * Those methods show or clear field errors, switch the flipper between the form and the completion
 * screen, toggle progress and navigate. Submitting calls register with the form text and any pin
 * stored for the raw phone. openPinEntry shows a pin entry fragment, and the pin it reports
 * through onPinEntered is saved and sent with a new register call. State shared across calls is
 * the stored pins, the delivered flag the presenter sets for the Next button, and the height
 * animator; onCreate binds views and attaches the presenter before wiring listeners, and onDestroy
 * detaches it.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.registration;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.tracking.events.analytics.validation.ValidationErrorEvent;
import ru.cynetro.petrovich.data.remote.PincodeType;
import ru.cynetro.petrovich.data.validation.EmailValidationResult;
import ru.cynetro.petrovich.data.validation.FirstNameValidationResult;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.data.validation.SecondNameValidationResult;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.pinentry.PinEntryHelper;
import ru.cynetro.petrovich.ui.pinentry.PinEntryListener;
import ru.cynetro.petrovich.ui.pinentry.PinEntryFragment;
import ru.cynetro.petrovich.ui.start.selectcity.SelectCityActivity;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

/**
 * Registration activity.
 */
public class RegistrationActivity extends BaseActivity implements RegistrationView, PinEntryListener {

    /**
     * Child 0 holds the registration form and child 1 the completion screen; the displayed index
     * is what back handling passes to the presenter.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textInputFirstName)
    TextInputLayout textInputLayoutFirstName;

    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;

    @BindView(R.id.textInputSecondName)
    TextInputLayout textInputLayoutSecondName;

    @BindView(R.id.editTextSecondName)
    EditText editTextSecondName;

    @BindView(R.id.textInputEmail)
    TextInputLayout textInputLayoutEmail;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.textInputPhone)
    TextInputLayout textInputLayoutPhone;

    /**
     * Offers both a raw value through getRawText and its displayed text; register receives both,
     * and the raw value is the key used to look up stored pins.
     */
    @BindView(R.id.editTextPhone)
    PhoneEditText editTextPhone;

    @BindView(R.id.buttonRegistration)
    Button buttonRegistration;

    @BindView(R.id.textViewRegistrationComplete)
    TextView textViewRegistrationComplete;

    @BindView(R.id.textViewRegistrationCompleteDetail)
    TextView textViewRegistrationCompleteDetail;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.buttonNext)
    Button buttonNext;

    @BindView(R.id.imageViewPetrovichLogo)
    ImageView imageViewPetrovichLogo;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Completion text block whose alpha and height animateCompletionText animates up from zero.
     */
    @BindView(R.id.layoutTextRegistrationCompleted)
    LinearLayout layoutText;

    /**
     * Its height is fixed to its first measured value in onCreate.
     */
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    @BindView(R.id.textViewConfidentiality)
    TextView textViewConfidentiality;

    /**
     * Filled through inject(); onCreate uses it right after super.onCreate, so injection has to
     * have happened by that point.
     */
    @Inject
    RegistrationPresenter presenter;

    /**
     * Starts as an empty animator so onDestroy can cancel it even when animateCompletionText never
     * ran; that method replaces it with the real height animation.
     */
    ValueAnimator heightAnimator = new ValueAnimator();
    /**
     * Holds pins entered for a phone; register calls from the button and the Done key look the pin
     * up by the current raw phone, and resetPinEntry clears it.
     */
    private PinEntryHelper pinCodeStorage = new PinEntryHelper();
    /**
     * Set by the presenter through setDelivered and handed back on the Next click; false until the
     * presenter sets it.
     */
    boolean delivered;

    /**
     * Creates registration activity intent.
     *
     * @param context the context
     * @return the registration activity intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    /**
     * Toolbar back arrow; the presenter decides what back means for the child currently displayed.
     */
    private void onNavigationClick(View view) {
        presenter.onBackClicked(viewFlipper.getDisplayedChild());
    }

    /**
     * Called when a pin code was entered; remembers it and sends the registration request with it.
     *
     * @param phone phone
     * @param pin   pin
     */
    @Override
    public void onPinEntered(String phone, String pin) {
        // Stored under the phone the pin entry reports, so later register calls that look up the
        // current raw phone can reuse it when the two match.
        pinCodeStorage.savePinCode(pin, phone);
        presenter.register(
                editTextFirstName.getText().toString(),
                editTextSecondName.getText().toString(),
                editTextPhone.getRawText(),
                editTextPhone.getText().toString(),
                pin,
                editTextEmail.getText().toString(),
                this);
    }

    /**
     * Shows registration screen.
     */
    @Override
    public void showRegistrationForm() {
        // Switches to child 0, the form, only when another child is displayed.
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * Shows registration completed screen.
     */
    @Override
    public void showCompletionScreen() {
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public void resetPinEntry() {
        pinCodeStorage.clear();
        PinEntryFragment.removeIfPresent(this);
    }

    @Override
    public void closeScreen() {
        // Calls the superclass back handling directly, bypassing this class's onBackPressed
        // override so the presenter is not asked about back again.
        super.onBackPressed();
    }

    @Override
    public void closePinEntry() {
        PinEntryFragment.removeIfPresent(this);
    }

    @Override
    public void openMainScreen() {
        // NEW_TASK together with CLEAR_TASK ends the current task, so back from the main screen
        // does not return to registration.
        Intent intent = MainActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openCitySelection() {
        // Same flags as openMainScreen: the city picker starts a fresh task with nothing behind
        // it.
        Intent intent = SelectCityActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void animateCompletionText() {
        // Alpha is set to 0 first so the 300 ms fade starts from invisible.
        layoutText.setAlpha(0f);
        layoutText
                .animate()
                .alpha(1)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator(1f))
                .start();
        // Runs before the next draw, when layoutText has been measured at its full height.
        layoutText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Captures the natural height, e.g. 240 px, collapses the layout to 0 and animates
                // 0 to 240 over 300 ms, requesting layout on each frame so the views around it
                // follow.
                int initialHeight = layoutText.getMeasuredHeight();
                layoutText.getLayoutParams().height = 0;
                heightAnimator = ValueAnimator.ofInt(0, initialHeight);
                heightAnimator.setInterpolator(new DecelerateInterpolator(1f));
                heightAnimator.setDuration(300);
                heightAnimator.addUpdateListener(animator -> {
                    layoutText.getLayoutParams().height = ((int) animator.getAnimatedValue());
                    layoutText.requestLayout();
                });
                heightAnimator.start();
                // Removed at once so later draws don't restart the animation; returning false
                // cancels this frame's draw, so the uncollapsed height is never shown.
                layoutText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public void hideProgress() {
        // Inverse of showProgress: shows the completion texts and the Next button and hides the
        // spinner.
        textViewRegistrationComplete.setVisibility(View.VISIBLE);
        textViewRegistrationCompleteDetail.setVisibility(View.VISIBLE);
        buttonNext.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        textViewRegistrationComplete.setVisibility(View.GONE);
        textViewRegistrationCompleteDetail.setVisibility(View.GONE);
        buttonNext.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstNameError(int error) {
        // error is a string resource id.
        textInputLayoutFirstName.setError(getString(error));
    }

    @Override
    public void clearFirstNameError() {
        // An empty string hides the error message.
        textInputLayoutFirstName.setError("");
    }

    @Override
    public void showFirstNameLengthError(int error, int amount) {
        // error is a plurals resource; amount both picks the plural form and fills the format,
        // e.g. amount 2 gives the form for 2 with 2 inserted.
        String errorText = getResources().getQuantityString(error, amount, amount);
        textInputLayoutFirstName.setError(errorText);
    }

    @Override
    public void showEmailError(int error) {
        textInputLayoutEmail.setError(getString(error));
    }

    @Override
    public void clearEmailError() {
        textInputLayoutEmail.setError("");
    }

    @Override
    public void setDelivered(boolean delivered) {
        // Kept until Next is clicked; onNextClick passes it back to the presenter.
        this.delivered = delivered;
    }

    @Override
    public void showPhoneError(int error) {
        textInputLayoutPhone.setError(getString(error));
    }

    @Override
    public void clearPhoneError() {
        textInputLayoutPhone.setError("");
    }

    @Override
    public void openPinEntry(String url, String phoneNumber) {
        // Shows the pin entry fragment in viewRoot, or updates one already shown, with the url and
        // phone for a registration pin.
        PinEntryFragment.showOrUpdateWithPhone(
                getSupportFragmentManager(),
                R.id.viewRoot,
                url,
                phoneNumber,
                PincodeType.REGISTRATION);
    }

    @Override
    public void clearSecondNameError() {
        textInputLayoutSecondName.setError("");
    }

    @Override
    public void showError(String token) {
        // Shows the given text in a snackbar attached to the flipper.
        ViewUtils.showSnackbar(viewFlipper, token);
    }

    @Override
    public void openConfidentialityPolicy() {
        // Opens the policy page through the tab resolver activity.
        startActivity(ChromeTabResolverActivity.Companion.createIntent(
                this,
                "https://store.example/about/confidentiality/"));
    }

    @Override
    public void reportValidationErrors(
            FirstNameValidationResult firstName,
            SecondNameValidationResult secondName,
            EmailValidationResult email,
            PhoneValidationResult phone
    ) {
        // Builds one text with a label and a reason for each failed field, each ended by "; ", and
        // logs it as one validation event; e.g. an empty email and a bad phone give the email
        // label with the empty-field text, then the phone label with the phone error text.
        StringBuilder errorData = new StringBuilder();
        if (firstName != FirstNameValidationResult.OK) {
            errorData.append(getString(R.string.app_statistic_first_name));
            if (firstName == FirstNameValidationResult.EMPTY_NAME) {
                errorData.append(getString(R.string.error_empty_field));
            } else {
                // A non-OK first name that is not empty is logged as the short-field plural with a
                // count of 2.
                errorData.append(getResources().getQuantityString(R.plurals.short_field_error, 2, 2));
            }
            errorData.append("; ");
        }

        if (secondName != SecondNameValidationResult.OK) {
            errorData.append("; ");
        }

        if (email != EmailValidationResult.OK) {
            errorData.append(getString(R.string.app_statistic_email));
            if (email == EmailValidationResult.EMPTY_EMAIL) {
                errorData.append(getString(R.string.error_empty_field));
            } else {
                errorData.append(getString(R.string.login_screen_invalid_email));
            }
            errorData.append("; ");
        }

        if (phone != PhoneValidationResult.OK) {
            errorData.append(getString(R.string.app_statistic_phone));
            if (phone == PhoneValidationResult.EMPTY_PHONE) {
                errorData.append(getString(R.string.error_empty_field));
            } else {
                errorData.append(getString(R.string.new_contact_phone_number_error));
            }
            errorData.append("; ");
        }

        // Logged even when every result is OK, in which case the text is empty.
        presenter.logEvent(new ValidationErrorEvent(errorData.toString()));
    }

    @Override
    public void onBackPressed() {
        // removeIfPresent returns true when it removed a pin entry; back then only closes it,
        // otherwise the presenter handles back for the displayed child.
        if (!PinEntryFragment.removeIfPresent(this)) {
            presenter.onBackClicked(viewFlipper.getDisplayedChild());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Binding comes first so the view fields are set before the presenter or any listener uses
        // them.
        ButterKnife.bind(this);

        presenter.attachView(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Fix the content height once it has been measured
        scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Pins layoutContent to its measured height so later changes in its children don't
                // resize it; the listener removes itself so this runs once, and returning false
                // skips that one frame.
                int initialContentHeight = layoutContent.getMeasuredHeight();
                layoutContent.getLayoutParams().height = initialContentHeight;
                scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        // Each first-name edit revalidates from beforeTextChanged, which receives the text as it
        // was before the edit, with true as the second argument; focus loss passes false.
        editTextFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                presenter.validateFirstName(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reset before the phone watcher is added, so this reset does not trigger phone
        // validation.
        editTextPhone.resetText();

        // Same pattern for the second name: validated from beforeTextChanged with true.
        editTextSecondName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                presenter.validateSecondName(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                presenter.validateEmail(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Unlike the other fields, the phone is validated in afterTextChanged, with its displayed
        // text rather than getRawText.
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

        // Losing focus validates the whole field with false as the second argument.
        editTextFirstName.setOnFocusChangeListener(this::onFirstNameFocusChanged);
        editTextSecondName.setOnFocusChangeListener(this::onSecondNameFocusChanged);
        editTextEmail.setOnFocusChangeListener(this::onEmailFocusChanged);
        editTextPhone.setOnFocusChangeListener(this::onPhoneFocusChanged);

        // The Done key on the email field submits the form like the registration button.
        editTextEmail.setOnEditorActionListener(this::onEmailEditorAction);

        buttonRegistration.setOnClickListener(this::onRegistrationClick);

        String clickable = getString(R.string.registration_screen_confidentiality_clickable);
        String staticString = getString(R.string.registration_screen_confidentiality);
        // The link part follows the static text after one space; e.g. a 30-character static text
        // and an 8-character link put the span at indexes 31 to 39.
        String text = staticString + ' ' + clickable;
        int clickableStart = staticString.length() + 1;
        int clickableEnd = clickableStart + clickable.length();
        Spannable spanText = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link; a tap is routed
        // to the presenter.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.onConfidentialityClicked();
            }
        }, clickableStart, clickableEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewConfidentiality.setText(spanText);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textViewConfidentiality.setMovementMethod(LinkMovementMethod.getInstance());

        buttonNext.setOnClickListener(this::onNextClick);
    }

    @Override
    public void onDestroy() {
        // Focus listeners are removed before teardown so no focus change reaches the presenter
        // while the screen is destroyed.
        editTextFirstName.setOnFocusChangeListener(null);
        editTextSecondName.setOnFocusChangeListener(null);
        editTextEmail.setOnFocusChangeListener(null);
        editTextPhone.setOnFocusChangeListener(null);
        super.onDestroy();
        // Stops the height animation so its update listener no longer touches layoutText; the
        // presenter is detached last.
        heightAnimator.removeAllUpdateListeners();
        heightAnimator.cancel();
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The registration screen event is logged only when no pin entry fragment is visible, so
        // coming back with pin entry on top is not counted as a new view of this screen.
        final PinEntryFragment pinEntryFragment = (PinEntryFragment)
                getSupportFragmentManager().findFragmentByTag("PinEntryFragment");
        if (pinEntryFragment == null || !pinEntryFragment.isVisible()) {
            presenter.logEvent(new ScreenEvent(
                    AnalyticsScreen.REGISTRATION,
                    getSourceScreen()));
        }
    }

    @Override
    protected void inject() {
        // Supplies the presenter from the dependency component.
        getComponent().inject(this);
    }

    /**
     * Only focus loss validates; gaining focus does nothing.
     */
    private void onFirstNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateFirstName(editTextFirstName.getText().toString(), false);
        }
    }

    private void onSecondNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateSecondName(editTextSecondName.getText().toString(), false);
        }
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateEmail(editTextEmail.getText().toString(), false);
        }
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Focus loss validates the raw phone text, unlike the watcher, which uses the
            // displayed text.
            presenter.validatePhone(editTextPhone.getRawText(), false);
        }
    }

    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(RegistrationActivity.this);
            // Passes the pin stored earlier for the current raw phone, if one was entered.
            presenter.register(
                    editTextFirstName.getText().toString(),
                    editTextSecondName.getText().toString(),
                    editTextPhone.getRawText(),
                    editTextPhone.getText().toString(),
                    pinCodeStorage.getPinCode(editTextPhone.getRawText()),
                    editTextEmail.getText().toString(),
                    this);
            return true;
        }
        return false;
    }

    private void onRegistrationClick(View view) {
        ViewUtils.hideKeyboard(this);
        // Same call as the Done action; the pin comes from storage keyed by the raw phone.
        presenter.register(
                editTextFirstName.getText().toString(),
                editTextSecondName.getText().toString(),
                editTextPhone.getRawText(),
                editTextPhone.getText().toString(),
                pinCodeStorage.getPinCode(editTextPhone.getRawText()),
                editTextEmail.getText().toString(),
                this);
    }

    private void onNextClick(View view) {
        ViewUtils.hideKeyboard(this);
        // Passes the delivered flag last set by the presenter.
        presenter.onNextClicked(delivered);
    }

}
