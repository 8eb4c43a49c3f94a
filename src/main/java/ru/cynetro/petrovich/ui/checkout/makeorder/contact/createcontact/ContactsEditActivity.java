/*
 * Shows a form for a new contact's name, phone and email and forwards every input event to an
 * injected presenter. The presenter answers through the view methods by showing field errors or a
 * progress dialog, or by closing the screen with a result. Each field reports its text on every
 * edit with the flag true and again on focus loss with false. Saving can start from the save text
 * view or from the keyboard's Done action on the email field. Both paths pass the name, the raw
 * and the displayed phone, and the email. The presenter is attached in onCreate before any
 * listener can fire and detached last in onDestroy.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.createcontact;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class ContactsEditActivity extends BaseActivity implements ContactsEditView {

    /**
     * The intent carries no extras, and the screen starts with an empty form.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ContactsEditActivity.class);
    }

    @Inject
    ContactsEditPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textInputName)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.textInputPhoneNumber)
    TextInputLayout textInputLayoutPhoneNumber;
    @BindView(R.id.editTextPhoneNumber)
    PhoneEditText editTextPhoneNumber;
    @BindView(R.id.textInputEmail)
    TextInputLayout textInputLayoutEmail;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.textViewSave)
    AppCompatTextView textViewSave;

    /**
     * Built once in onCreate and reused; showProgress and hideProgress only show and dismiss it.
     */
    Dialog progressDialog;

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contacts_edit);

        ButterKnife.bind(this);

        // Attached before the watchers and focus listeners are set, so the first callback already
        // finds a view.
        presenter.attachView(this);

        progressDialog = DialogUtils.createProgressDialog(this,getString(R.string.dialog_progress_message));

        toolbar.setTitle(getString(R.string.new_contact_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);

        // Reset before the watchers are added, so this reset is not reported to the presenter.
        editTextPhoneNumber.resetText();

        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence 
                                          s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s here is the text after the edit. true marks a change while
                // typing; focus loss sends false.
                presenter.onNameChanged(s.toString(), true);
            }
        });

        editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the text as shown in the field, whereas the focus-loss path sends
                // getRawText().
                presenter.onPhoneChanged(s.toString(), true);
            }
        });

        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onEmailChanged(s.toString(), true);
            }
        });

        editTextName.setOnFocusChangeListener((v, hasFocus) -> {
            onNameFocusChanged(v, hasFocus);
        });

        editTextPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            onPhoneFocusChanged(v, hasFocus);
        });

        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> {
            onEmailFocusChanged(v, hasFocus);
        });

        editTextEmail.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });

        textViewSave.setOnClickListener(this::onSaveClicked);
    }

    @Override
    protected void onDestroy() {
        // Focus listeners are removed first so focus changes during teardown no longer call the
        // presenter.
        editTextPhoneNumber.setOnFocusChangeListener(null);
        editTextName.setOnFocusChangeListener(null);
        editTextEmail.setOnFocusChangeListener(null);
        // Dismissing here keeps the dialog's window from outliving the activity.
        progressDialog.dismiss();
        
        super.onDestroy();

        presenter.detachView();
    }

    private void onNavigationClick(final View v) {
        presenter.onNavigationClicked();
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.onNameChanged(editTextName.getText().toString(), false);
        }
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.onPhoneChanged(editTextPhoneNumber.getRawText(), false);
        }
    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.onEmailChanged(editTextEmail.getText().toString(), false);
        }
    }

    /**
     * Only the Done action is handled and consumed; any other action returns false so the
     * keyboard's default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            // Same four arguments as the save button path; keep both in step when changing them.
            presenter.onSaveClicked(editTextName.getText().toString(), editTextPhoneNumber.getRawText(), editTextPhoneNumber.getText().toString(), editTextEmail.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        ViewUtils.setToolbarTitle(toolbar, title);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void closeScreen() {
        super.onBackPressed();
    }

    @Override
    public void showNameError(int errorResId) {
        textInputLayoutName.setError(getString(errorResId));
    }

    @Override
    public void clearNameError() {
        // An empty message clears the error shown under the field.
        textInputLayoutName.setError("");
    }

    @Override
    public void showPhoneError(int errorResId) {
        textInputLayoutPhoneNumber.setError(getString(errorResId));
    }

    @Override
    public void clearPhoneError() {
        textInputLayoutPhoneNumber.setError("");
    }

    @Override
    public void showEmailError(int errorResId) {
        textInputLayoutEmail.setError(getString(errorResId));
    }

    @Override
    public void clearEmailError() {
        textInputLayoutEmail.setError("");
    }

    /**
     * The phone goes twice, once as raw text from getRawText() and once as displayed.
     */
    private void onSaveClicked(View v) {
        presenter.onSaveClicked(editTextName.getText().toString(), editTextPhoneNumber.getRawText(), editTextPhoneNumber.getText().toString(), editTextEmail.getText().toString());
    }

    /**
     * The result must be set before finish so the calling activity receives RESULT_OK with this
     * intent.
     */
    @Override
    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }
}
