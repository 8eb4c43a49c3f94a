/*
 * Provides a shared contact form screen with name, phone and an optional email field, used by
 * subclasses that supply the contact, the view model, the title, the button text and what to do
 * with a saved contact. initViews fills the fields from the given contact and wires the toolbar,
 * back press, the keyboard Done action and the save button to one local routine. That routine
 * reads the fields, parses the phone, validates and saves inside the view model's loading wrapper.
 * bindViewModel observes contactResult to lock the inputs while work is pending, place errors on
 * the matching fields or in a snackbar, and pass a saved contact to showContact.
 */
package ru.cynetro.petrovich.contacts.presentation.input

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import app.support.AppHelpers.Companion.setErrorIfChanged
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.contacts.R
import ru.cynetro.petrovich.contacts.data.domain.ValidateAddOrEditContactFieldsUseCase
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.contacts.databinding.FragmentEditContactBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import contacts.presentation.ContactFormViewModel

abstract class BaseInputContactFragment : BaseFragment(R.layout.fragment_edit_contact) {

    private val binding: FragmentEditContactBinding by viewBinding(FragmentEditContactBinding::bind)

    abstract val viewModel: ContactFormViewModel

    abstract val contact: Contact?

    abstract fun showContact(contact: Contact)

    @StringRes
    abstract fun getButtonTextRes(): Int

    @StringRes
    abstract fun getTitleRes(): Int

    /**
     * Default toolbar navigation icon, applied in initViews; subclasses may override it.
     */
    open val navigationIcon: Int = R.drawable.ic_cross

    /**
     * Applied as the save button's ConstraintLayout horizontalWeight in initViews.
     */
    open fun getButtonLayoutWeight(): Float = 0f

    /**
     * When false, the email layout is hidden and the phone field takes the Done action instead.
     */
    open val isEmailEnabled: Boolean = true

    override fun hasVisibleParent(): Boolean = false

    open fun navigateBack() {
        // Shared by the toolbar navigation click and the system back callback, so overriding it
        // changes both.
        viewModel.navigateBack(null, null)
    }

    final override fun injectDependencies() {
        // A null contact gives the view model a null selected id.
        viewModel.selectedContactId = contact?.id
    }

    final override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(viewModel)

        // Each emission updates the save button first, then input enablement, then errors, then
        // the success callback.
        observeLiveData(contactResult) { result ->
            binding.buttonSave.applyResult(result)
            binding.run {
                // Only Partial disables the fields, so Success and Failure both re-enable them.
                val isProcessing = result is Result.Partial
                editTextName.isEnabled = !isProcessing
                editTextPhone.isEnabled = !isProcessing
                editTextEmail.isEnabled = !isProcessing
            }
            when (result) {
                is Result.Partial -> Unit
                is Result.Success -> Unit
                is Result.Failure -> {
                    when (val error = result.trace) {
                        is ValidationErrors -> {
                            // The error is tracked once, before its individual entries are applied
                            // to the fields.
                            trackValidationError(error)
                            error.errors.forEach {
                                // Entries are matched by enum value; each unmatched entry shows
                                // its own snackbar, so several unmatched entries give several
                                // snackbars.
                                when (it.field) {
                                    ValidatedFields.CONTACT_NAME -> setErrorIfChanged(binding.textInputLayoutName, it.message)
                                    ValidatedFields.PHONE -> setErrorIfChanged(binding.textInputLayoutPhone, it.message)
                                    ValidatedFields.EMAIL -> setErrorIfChanged(binding.textInputLayoutEmail, it.message)
                                    else -> showErrorSnackbar(it.message)
                                }
                            }
                        }

                        is ServerError -> {
                            // An empty server error list falls back to one parsed snackbar for the
                            // whole error.
                            if (error.errors.isNotEmpty())
                                error.errors.forEach {
                                    val message = it.title
                                    val fieldName = it.field
                                    when {
                                        // Server entries carry a field name string that is checked
                                        // against each enum's fields list in the order name,
                                        // phone, email; the first match wins.
                                        ValidatedFields.CONTACT_NAME.fields.contains(fieldName) -> setErrorIfChanged(binding.textInputLayoutName, message)
                                        ValidatedFields.PHONE.fields.contains(fieldName) -> setErrorIfChanged(binding.textInputLayoutPhone, message)
                                        ValidatedFields.EMAIL.fields.contains(fieldName) -> setErrorIfChanged(binding.textInputLayoutEmail, message)
                                        else -> showErrorSnackbar(message)
                                    }
                                }
                            else
                                showParsedErrorSnackbar(error)
                        }

                        else -> {
                            showParsedErrorSnackbar(error)
                        }
                    }
                }
            }
            if (result is Result.Success) {
                // Null data is skipped, so showContact only receives a real contact.
                result.data?.let(::showContact)
            }
        }
    }

    final override fun initViews(savedInstanceState: Bundle?) {
        // Pads the root for keyboard insets so the fields stay reachable while typing.
        binding.root.fitKeyboardInsetsWithPadding()
        binding.toolbar.apply {
            this.title = getString(getTitleRes())
            this.setNavigationIcon(navigationIcon)
            this.setNavigationOnClickListener { navigateBack() }
        }
        setBackPressCallback(::navigateBack)

        binding.textInputLayoutName.addErrorCleaner()
        binding.textInputLayoutPhone.addErrorCleaner()
        binding.textInputLayoutEmail.addErrorCleaner()
        // A hidden email field is still read and sent on save, including any email filled in from
        // the contact.
        binding.textInputLayoutEmail.isVisible = isEmailEnabled

        // Kept local so the Done action and the save button run the same steps.
        fun validateAndSaveContact() = binding.run {
            val name = editTextName.text.toString()
            val phoneNumber = editTextPhone.text.toString()
            val email = editTextEmail.text.toString()
            with(viewModel) {
                launchLoadData(contactResultLiveData, true) {
                    // parseOrNull gives null for unparsable input, and that value goes to
                    // validation unchanged; checkNotNull afterwards throws IllegalStateException
                    // with its message if the phone is still null when the save is reached.
                    val phone = phoneParser.parseOrNull(phoneNumber)
                    validateContactFieldsUseCase.execute(
                        ValidateAddOrEditContactFieldsUseCase.Params(
                            fullName = name,
                            email = email,
                            phone = phone,
                        )
                    )
                    checkNotNull(phone) { "phone mustn't be null" }
                    saveContact(name, phone, email)
                }
            }
        }

        // The last visible field submits the form.
        val fieldToApply = if (isEmailEnabled) binding.editTextEmail else binding.editTextPhone
        // Makes the keyboard show a Done key on the last visible field.
        fieldToApply.imeOptions = EditorInfo.IME_ACTION_DONE
        fieldToApply.onDoneAction { validateAndSaveContact() }

        contact?.let { contact: Contact ->
            binding.editTextName.setText(contact.name)
            // A contact without a phone sets the field text to null.
            binding.editTextPhone.setText(contact.phone?.getFullNumber())
            binding.editTextEmail.setText(contact.email)
        }

        binding.buttonSave.apply {
            setButtonText(getButtonTextRes())
            // Throttled with a timeout of 600 and sharing the save routine with the Done action.
            setThrottledClickListener(timeout = 600) { validateAndSaveContact() }
            // The cast assumes the button's layout params are ConstraintLayout params, and throws
            // ClassCastException otherwise; the modified params are reassigned so the new weight
            // takes effect.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { horizontalWeight = getButtonLayoutWeight() }
        }
    }
}
