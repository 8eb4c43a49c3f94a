/*
 * Screen where a user enters a login and asks for a password reset, acting as a passive view for
 * RestorePasswordPresenter. onCreate binds the views, attaches the activity to the presenter, and
 * routes text edits, focus loss, the keyboard Done action and button clicks to the presenter as
 * plain strings or calls. The presenter answers through the view methods to show or hide the
 * shared progress dialog, set or clear the error under the login field, flip to the second page,
 * or leave the screen. The presenter holds this view from attachView in onCreate until detachView
 * in onDestroy.
 */
package ru.cynetro.petrovich.ui.registrationandlogin.restorepassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

/**
 * Activity with for the restoring password functionality
 */
public class RestorePasswordActivity extends BaseActivity implements RestorePasswordView {

    /**
     * Builds an explicit intent for this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RestorePasswordActivity.class);
    }

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textInputLogin)
    TextInputLayout textInputLayoutLogin;
    @BindView(R.id.editTextLogin)
    EditText editTextLogin;
    @BindView(R.id.buttonGetPassword)
    Button buttonGetPassword;
    @BindView(R.id.buttonNext)
    Button buttonNext;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    @Inject
    RestorePasswordPresenter presenter;

    /**
     * Created once in onCreate and reused by showProgress and hideProgress, so neither may be
     * called before onCreate has run.
     */
    ProgressDialog progressDialog;

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        ViewUtils.showSnackbar(viewFlipper, message);
    }

    /**
     * Runs the inherited back behaviour directly, so leaving by back goes through the presenter's
     * decision first.
     */
    @Override
    public void goBack() {
        super.onBackPressed();
    }

    @Override
    public void showLoginError(int message) {
        textInputLayoutLogin.setError(getString(message));
    }

    /**
     * The count both selects the plural form and fills the format placeholder, e.g. count 3 picks
     * the resource's form for 3 and inserts 3 into it.
     */
    @Override
    public void showLoginQuantityError(int message, int count) {
        textInputLayoutLogin.setError(getResources().getQuantityString(message, count, count));
    }

    @Override
    public void clearLoginError() {
        // An empty string removes the message text shown under the field.
        textInputLayoutLogin.setError("");
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showSuccessState() {
        // Switches to flipper child 1 only if another child is showing, so repeated calls change
        // nothing.
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_restore_password);
        ButterKnife.bind(this);

        // Attached right after binding so the presenter can call back into views that are already
        // set.
        presenter.attachView(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        // Pin the content height to its first measured value
        scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Runs once, before the first draw: copying the measured height into the layout
                // params fixes the content at that height afterwards.
                layoutContent.getLayoutParams().height = layoutContent.getMeasuredHeight();
                scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this draw pass, so the next frame is drawn with the
                // fixed height.
                return false;
            }
        });
        editTextLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Validation runs in beforeTextChanged, so s holds the text as it was before the
                // current edit; true is passed here, false on focus loss.
                presenter.validateLogin(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each handler is a method reference to the private methods below.
        editTextLogin.setOnFocusChangeListener(this::onEmailFocusChanged);
        editTextLogin.setOnEditorActionListener(this::onEditorAction);
        buttonGetPassword.setOnClickListener(this::onGetPasswordClick);
        buttonNext.setOnClickListener(this::onNextClick);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    public void onDestroy() {
        // The focus listener is removed first so focus changes during teardown do not start a
        // validation.
        editTextLogin.setOnFocusChangeListener(null);
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * On focus loss the whole current text is validated with false as the second argument; gaining
     * focus does nothing.
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            presenter.validateLogin(editTextLogin.getText().toString(), false);
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent v) {
        // Only the Done action sends a restore request and is consumed; any other action returns
        // false so the editor's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            presenter.restorePassword(editTextLogin.getText().toString());
            return true;
        }
        return false;
    }

    private void onGetPasswordClick(View view) {
        // Keyboard is hidden before the request, the same steps as the Done action.
        ViewUtils.hideKeyboard(this);
        presenter.restorePassword(editTextLogin.getText().toString());
    }

    private void onNextClick(View view) {
        ViewUtils.hideKeyboard(this);
        presenter.onNextClick();
    }

    private void onNavigationClick(View view) {
        presenter.onNavigationBackClick();
    }
}
