/*
 * Screen for editing first name, last name and email. It fills the fields from the presenter's
 * load and sends the three texts to the presenter from the toolbar's done item. It shows whatever
 * field errors, progress and messages the presenter asks for. The presenter is attached in
 * onCreate only after every view is found, and loadUser comes after that, so progress and the
 * loaded user reach live fields. It is detached in onDestroy before the activity is torn down.
 */
package ru.cynetro.petrovich.ui.profile.profileedit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;

/** The profile's edit screen, opened from the profile's header: name and email, saved with the toolbar's done. */
public class ProfileEditActivity extends BaseActivity implements ProfileEditView {

    /**
     * Filled by the component in injectDependencies. onCreate relies on it being set.
     */
    @Inject
    ProfileEditPresenter presenter;

    private Toolbar toolbar;
    private TextInputLayout textInputFirstName;
    private TextInputLayout textInputEmail;
    private EditText editTextFirstName;
    private EditText editTextLastName;
    private EditText editTextEmail;
    private ProgressDialog progressDialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileEditActivity.class);
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        toolbar = findViewById(R.id.toolbar);
        textInputFirstName = findViewById(R.id.textInputFirstName);
        textInputEmail = findViewById(R.id.textInputEmail);
        editTextFirstName = findViewById(R.id.editTextFirstName);
        editTextLastName = findViewById(R.id.editTextSecondName);
        editTextEmail = findViewById(R.id.editTextEmail);
        // Created once and reused: showProgress and hideProgress only show and dismiss this same
        // dialog.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        ViewUtils.setupToolbar(this, toolbar);
        toolbar.setTitle(R.string.profile_edit_title);
        toolbar.inflateMenu(R.menu.menu_done);
        // Only the done item is handled. Returning false for any other item leaves that item
        // unhandled here.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() != R.id.action_done) return false;
            ViewUtils.hideKeyboard(this);
            // Last name is read from the editTextSecondName field. The presenter checks only first
            // name and email, so last name can be saved empty.
            presenter.save(editTextFirstName.getText().toString(), editTextLastName.getText().toString(),
                    editTextEmail.getText().toString());
            return true;
        });
        // Attach comes before loadUser because the presenter skips its progress and results while
        // no view is attached. Without it the request would still run but nothing would appear.
        presenter.attachView(this);
        presenter.loadUser();
    }

    @Override
    protected void onDestroy() {
        // Detaching first means a response that arrives late finds no view and touches nothing on
        // this activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showUser(User user) {
        editTextFirstName.setText(user.getFirstName());
        editTextLastName.setText(user.getLastName());
        editTextEmail.setText(user.getEmail());
    }

    @Override
    public void showFirstNameError(int error) {
        textInputFirstName.setError(getString(error));
    }

    @Override
    public void showEmailError(int error) {
        textInputEmail.setError(getString(error));
    }

    @Override
    public void clearErrors() {
        // Both field errors are reset before each save check, so a corrected field loses its old
        // message.
        textInputFirstName.setError("");
        textInputEmail.setError("");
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
    public void showMessage(String message) {
        // Messages appear as a snackbar anchored on the toolbar.
        ViewUtils.showSnackbar(toolbar, message);
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
