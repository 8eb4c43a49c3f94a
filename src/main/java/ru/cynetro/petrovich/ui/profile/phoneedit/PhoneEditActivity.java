/*
 * Lets the user edit the phone number of a User passed in the Intent, with validation and an
 * optional PIN step. Each text change validates the displayed text with the flag true, and losing
 * focus validates the raw text with false. The Done menu item and the keyboard Done action call
 * savePhone with an empty pin. showPinEntry shows the PIN fragment, and onPinEntered calls
 * savePhone again with the entered pin. Back closes the PIN fragment first if one is shown.
 */
package ru.cynetro.petrovich.ui.profile.phoneedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.remote.PincodeType;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.pinentry.PinEntryFragment;
import ru.cynetro.petrovich.ui.pinentry.PinEntryListener;
import ru.cynetro.petrovich.ui.pinentry.PinEntryHelper;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class PhoneEditActivity extends BaseActivity implements PhoneEditView, PinEntryListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textInputPhone)
    TextInputLayout textInputLayoutPhone;

    @BindView(R.id.editTextPhone)
    PhoneEditText editTextPhone;

    @Inject
    PhoneEditPresenter presenter;

    /**
     * Read once in onCreate and passed unchanged to every savePhone call.
     */
    private User user;


    /**
     * Keeps the entered pin and token from onPinEntered until onPinDismissed clears them.
     */
    private PinEntryHelper pinEntryHelper = new PinEntryHelper();

    public static Intent newIntent(Context context, User user) {
        Intent intent = new Intent(context, PhoneEditActivity.class);
        intent.putExtra("Extra.user", user);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit);
        ButterKnife.bind(this);

        presenter.attachView(this);

        ViewUtils.setupToolbar(this, toolbar);
        toolbar.setTitle(R.string.phone_edit_title);
        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        // Null if the activity was not started through newIntent, in which case the next line
        // throws.
        user = getIntent().getParcelableExtra("Extra.user");
        editTextPhone.setFormattedText(user.getPhone());
        editTextPhone.setOnEditorActionListener(this::onEditorAction);
        editTextPhone.setOnFocusChangeListener(this::onPhoneFocusChange);
        // Only afterTextChanged does any work; it sees the complete new text after each edit.
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.validatePhone(editable.toString(), true);
            }
        });

        // Focus starts here, so leaving the field later triggers onPhoneFocusChange validation.
        editTextPhone.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showPinEntry(String phone, String pinToken) {
        // The fragment goes into the viewRoot container with the PHONE_EDIT type, and the same
        // call updates an existing one.
        PinEntryFragment.showOrUpdateWithPhone(getSupportFragmentManager(), R.id.viewRoot, phone, pinToken, PincodeType.PHONE_EDIT);
    }

    @Override
    public void onPinEntered(String pinToken, String pin) {
        pinEntryHelper.savePinCode(pin, pinToken);
        // Sends both the raw and the formatted phone along with the pin just entered.
        presenter.savePhone(editTextPhone.getRawText(), editTextPhone.getText().toString(), pin, user);
    }

    public void onPinDismissed() {
        pinEntryHelper.clear();
        PinEntryFragment.clearAndRemove(getSupportFragmentManager());
    }

    @Override
    public void showTitle(String title) {
        ViewUtils.showMessage(toolbar, title);
    }

    @Override
    public void clearPhoneError() {
        textInputLayoutPhone.setError("");
    }

    @Override
    public void showPhoneError(int messageId) {
        textInputLayoutPhone.setError(getString(messageId));
    }

    @Override
    public void onBackPressed() {
        // removeIfPresent returns true when it removed the PIN fragment, so one back press closes
        // only that fragment.
        if (!PinEntryFragment.removeIfPresent(this)) {
            super.onBackPressed();
        }
    }

    private boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_done) {
            ViewUtils.hideKeyboard(this);
            // Sends an empty pin; a real pin only arrives through onPinEntered.
            presenter.savePhone(editTextPhone.getRawText(), editTextPhone.getText().toString(), "", user);
            return true;
        }
        return false;
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is handled; other actions return false so default handling
        // continues.
        if (i == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            presenter.savePhone(editTextPhone.getRawText(), editTextPhone.getText().toString(), "", user);
            return true;
        }
        return false;
    }

    private void onPhoneFocusChange(View view, boolean focused) {
        // Only focus loss triggers validation, with the flag false, unlike the live check in the
        // TextWatcher.
        if (!focused) {
            presenter.validatePhone(editTextPhone.getRawText(), false);
        }
    }
}
