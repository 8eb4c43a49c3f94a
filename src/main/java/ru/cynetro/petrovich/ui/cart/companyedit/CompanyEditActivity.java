/*
 * A form screen for entering a company's name, INN and KPP, where each field is an EditText
 * wrapped in a TextInputLayout that shows its error. The activity forwards user input to the
 * injected presenter and draws whatever the presenter sends back through the CompanyEditView
 * methods: field errors, progress, messages, a result or back navigation. Each field is validated
 * twice: on every text change with the flag true, and on losing focus with the flag false. The
 * form is submitted from the toolbar done item or the keyboard done action on the KPP field, and
 * both send the three current strings. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package ru.cynetro.petrovich.ui.cart.companyedit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

public class CompanyEditActivity extends BaseActivity implements CompanyEditView {

    /**
     * Builds an explicit intent with no extras, so the form always opens empty; the entered data
     * comes back only through the result set in finishWithResult.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CompanyEditActivity.class);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textInputName)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.textInputINN)
    TextInputLayout textInputLayoutINN;
    @BindView(R.id.editTextINN)
    EditText editTextINN;
    @BindView(R.id.textInputKPP)
    TextInputLayout textInputLayoutKPP;
    @BindView(R.id.editTextKPP)
    EditText editTextKPP;

    /**
     * Filled by inject() through the activity component; onCreate calls attachView on it right
     * after super.onCreate, so injection has to have happened by then.
     */
    @Inject
    CompanyEditPresenter presenter;
    /**
     * Created in onCreate and shown or dismissed only when the presenter asks; onDestroy dismisses
     * it so the dialog does not outlive the activity window.
     */
    Dialog progressDialog;

    /**
     * The back arrow does not close the screen itself; the presenter decides and calls
     * navigateBack when leaving is allowed.
     */
    private void onNavigateClick(View view) {
        presenter.onBackClick();
    }

    /**
     * Reads the three fields at the moment of the click; returning false for any other item id
     * leaves that item unhandled for the toolbar.
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            presenter.onDoneClick(editTextName.getText().toString(), editTextINN.getText().toString(), editTextKPP.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Validation runs only when the field loses focus, with the flag false; gaining focus does
     * nothing. The INN and KPP handlers below follow the same rule.
     */
    private void onNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateName(editTextName.getText().toString(), false);
        }
    }
    private void onInnFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateInn(editTextINN.getText().toString(), false);
        }
    }
    private void onKppFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateKpp(editTextKPP.getText().toString(), false);
        }
    }
    /**
     * Only IME_ACTION_DONE is handled: the keyboard is hidden first, then the same three values as
     * the toolbar done item are sent; other actions return false so the default handling proceeds.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(CompanyEditActivity.this);
            presenter.onDoneClick(editTextName.getText().toString(), editTextINN.getText().toString(), editTextKPP.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void showNameError(int messageId) {
        textInputLayoutName.setError(getString(messageId));
    }

    @Override
    public void showInnError(int messageId) {
        textInputLayoutINN.setError(getString(messageId));
    }

    @Override
    public void showKppError(int messageId) {
        textInputLayoutKPP.setError(getString(messageId));
    }

    /**
     * Passing an empty string to TextInputLayout.setError hides the error text instead of showing
     * a blank message.
     */
    @Override
    public void clearNameError() {
        textInputLayoutName.setError("");
    }

    @Override
    public void clearInnError() {
        textInputLayoutINN.setError("");
    }

    @Override
    public void clearKppError() {
        textInputLayoutKPP.setError("");
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Hands the presenter-built intent back to the calling screen with RESULT_OK, then closes this
     * one.
     */
    @Override
    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Calls super.onBackPressed directly, so the presenter, reached through onBackClick, is what
     * triggers the actual back navigation.
     */
    @Override
    public void navigateBack() {
        super.onBackPressed();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(toolbar, message);
    }

    /**
     * Views are bound before the presenter is attached, so any view method the presenter calls
     * finds non-null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_edit);
        ButterKnife.bind(this);

        presenter.attachView(this);
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        toolbar.setTitle(getString(R.string.new_company_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setNavigationOnClickListener(view -> onNavigateClick(view));
        toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(item));

        // Validates in beforeTextChanged, so s holds the text as it was before the edit: typing
        // "B" after "A" validates "A".
        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                presenter.validateName(s.toString(), true);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // INN and KPP validate in afterTextChanged, so they see the text after the edit.
        editTextINN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                presenter.validateInn(s.toString(), true);
            }
        });

        editTextKPP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                presenter.validateKpp(s.toString(), true);
            }
        });

        editTextName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
        editTextINN.setOnFocusChangeListener((v, hasFocus) -> onInnFocusChanged(v, hasFocus));
        editTextKPP.setOnFocusChangeListener((v, hasFocus) -> onKppFocusChanged(v, hasFocus));
        // Only the KPP field, the last of the three, submits from the keyboard; pressing done
        // while in the name or INN field does not call onEditorAction.
        editTextKPP.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * Dismisses the dialog and removes the focus listeners before the activity is torn down; the
     * presenter is detached only after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        editTextName.setOnFocusChangeListener(null);
        editTextKPP.setOnFocusChangeListener(null);
        editTextINN.setOnFocusChangeListener(null);
        super.onDestroy();
        presenter.detachView();
    }

}
