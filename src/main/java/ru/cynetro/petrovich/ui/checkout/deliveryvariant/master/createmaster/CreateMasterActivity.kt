/*
 * Form screen for creating a contact from a name, a second name field and a phone number.
 * Validation is delegated to the presenter on every edit and every focus change, and the presenter
 * answers through the show and clear error methods. Creation is started either by the save button
 * or by the keyboard Done action in the phone field. Both collect the same three values, and on
 * success the presenter calls returnCreatedMaster, which finishes with RESULT_OK. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.createmaster

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.Master
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.views.AutofillCrashFreeEditText
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.ViewUtils

class CreateMasterActivity : BaseActivity(), CreateMasterView {

    companion object {

        const val EXTRA_CREATED_MASTER = "ru.cynetro.petrovich.createdMaster"

        fun createIntent(
            context: Context
        ): Intent {

            val intent = Intent(context, CreateMasterActivity::class.java)

            return intent
        }
    }

    @Inject
    lateinit var createMasterPresenter: CreateMasterPresenter

    /**
     * Assigned in initViews, so the presenter must not call showProgress or hideProgress before
     * onCreate has run initViews.
     */
    private lateinit var progressDialog: Dialog

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_master)

        createMasterPresenter.attachView(this)

        initToolbar()
        initViews()
    }

    override fun onDestroy() {
        createMasterPresenter.detachView()

        super.onDestroy()
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar).run {
            title = getString(R.string.checkout_add_contact)
            ViewUtils.setupToolbarWithClose(this@CreateMasterActivity, this)
        }
    }

    private fun initViews() {

        // Set before any listener that could trigger createMaster is registered.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message))

        findViewById<AutofillCrashFreeEditText>(R.id.editTextName).apply {
            setOnFocusChangeListener { _, hasFocus -> onNameFocusChanged(this, hasFocus) }
            // Each edit is checked with the focus flag set to true, so errors update live while
            // typing. The check reads the field's text rather than the callback argument.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    createMasterPresenter.checkName(text.toString(), true)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        findViewById<PhoneEditText>(R.id.editTextPhoneNumber).apply {
            // Reset happens before the watcher below is added, so it does not trigger a phone
            // validation.
            resetText()
            setOnFocusChangeListener { _, hasFocus -> onPhoneFocusChanged(this, hasFocus) }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Validates rawText, the same value createMaster later receives, instead of
                    // the displayed text.
                    createMasterPresenter.checkPhoneNumber(rawText, true)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Returns true only for the Done action, consuming it. Other actions return false so
            // their default handling still runs.
            setOnEditorActionListener { v, actionId, event ->
                onPhoneEditorAction(this, v, actionId, event)
            }
        }

        findViewById<AppCompatTextView>(R.id.buttonSave).setOnClickListener { onSaveClick(it) }
    }

    private fun onNameFocusChanged(text: AutofillCrashFreeEditText, hasFocus: Boolean) {
        createMasterPresenter.checkName(text.text.toString(), hasFocus)
    }

    private fun onPhoneFocusChanged(text: PhoneEditText, hasFocus: Boolean) {
        createMasterPresenter.checkPhoneNumber(text.rawText, hasFocus)
    }

    private fun onPhoneEditorAction(
        text: PhoneEditText,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val name = findViewById<AutofillCrashFreeEditText>(R.id.editTextName).text.toString()
            // This second name field gets no focus or text validation here and is passed through
            // to the presenter as typed.
            val fakeName = findViewById<AutofillCrashFreeEditText>(R.id.editTextFakeName).text.toString()
            val phone = text.rawText

            createMasterPresenter.createMaster(name, fakeName, phone)

            return true
        }

        return false
    }

    private fun onSaveClick(view: View) {
        val name = findViewById<AutofillCrashFreeEditText>(R.id.editTextName).text.toString()
        val fakeName = findViewById<AutofillCrashFreeEditText>(R.id.editTextFakeName).text.toString()
        val phone = findViewById<PhoneEditText>(R.id.editTextPhoneNumber).rawText

        createMasterPresenter.createMaster(name, fakeName, phone)
    }

    override fun returnCreatedMaster(master: Master) {
        val result = Intent().apply {
            putExtra(EXTRA_CREATED_MASTER, master)
        }

        setResult(Activity.RESULT_OK, result)

        finish()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showProgress() {
        progressDialog.show()
    }

    override fun showNameError() {
        findViewById<TextInputLayout>(R.id.textInputLayoutName).error = getString(R.string.error_empty_field)
    }

    override fun clearNameError() {
        // An empty string is used to remove the message rather than null.
        findViewById<TextInputLayout>(R.id.textInputLayoutName).error = ""
    }

    /**
     * The quantity and the format argument are both 2, so the plural form for 2 is chosen and 2 is
     * filled into it.
     */
    override fun showShortFieldError() {
        findViewById<TextInputLayout>(R.id.textInputLayoutName).error =
            resources.getQuantityString(R.plurals.short_field_error, 2, 2)
    }

    override fun showPhoneError() {
        findViewById<TextInputLayout>(R.id.textInputLayoutPhoneNumber).error =
            getString(R.string.new_contact_phone_number_error)
    }

    override fun clearPhoneError() {
        findViewById<TextInputLayout>(R.id.textInputLayoutPhoneNumber).error = ""
    }

    override fun showErrorMessage(errorMessage: String) {
        // The snackbar is anchored on the toolbar view.
        ViewUtils.showSnackbar(findViewById<Toolbar>(R.id.toolbar), errorMessage)
    }

}
