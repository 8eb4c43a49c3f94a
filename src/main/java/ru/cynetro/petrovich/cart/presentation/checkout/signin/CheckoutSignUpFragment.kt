/*
 * Shows a sign-up form during checkout, filled from the contact passed in the navigation
 * arguments, and sends the entered values to CheckoutSignUpViewModel. injectDependencies hands
 * that contact to the view model, bindViewModel turns the view model's streams into field text,
 * enabled states and error messages, and initViews sets up insets, the terms link and the submit
 * button. Each value of the errors stream locks the inputs while it is Partial. A Failure is
 * routed to per-field messages, server field errors or a snackbar, depending on the error type.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.signin

import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.numeric.stringOrEmpty
import app.ui.extensions.addDiffText
import app.ui.extensions.addErrorCleaner
import app.validation5.ValidationErrorNotifier
import by.kirich1409.viewbindingdelegate.viewBinding
import checkout.signup.CheckoutSignUpFragmentArgs
import checkout.signup.CheckoutSignUpViewModel
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutSignupBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.navigation.TopNavigationAction
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.model.ClickableDiffText
import ru.cynetro.petrovich.commonui.model.DiffText
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

class CheckoutSignUpFragment : BaseFragment(R.layout.fragment_checkout_signup) {

    /**
     * Maps validation and server errors onto the field callbacks passed to it; it is injected, so
     * it is only usable after injection.
     */
    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val binding: FragmentCheckoutSignupBinding by viewBinding(FragmentCheckoutSignupBinding::bind)

    private val viewModel: CheckoutSignUpViewModel by appViewModels()

    private val navArgs by navArgs<CheckoutSignUpFragmentArgs>()

    /**
     * Reads navArgs, so it needs the fragment's arguments; it passes the contact to the view model
     * before any input is made.
     */
    override fun injectDependencies() {
        with(viewModel) {
            setContact(navArgs.contact)
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.REGISTRATION

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        viewModel.contactData.observe { contact ->
            binding.secondField.setText(contact.name)
            // A null phone stops the safe call, and the null result goes through stringOrEmpty
            // before reaching the field.
            binding.phoneField.setText(contact.phone?.getFullNumber().stringOrEmpty())
            binding.firstField.setText(contact.email)
        }
        // Submit-button state and field locking follow every result, including ones that carry no
        // error.
        viewModel.errors.observe { result ->
            binding.submitButton.applyResult(result)
            // Partial counts as in progress. For example, a Partial disables the three text fields
            // and the checkbox, and a later Success or Failure enables them again.
            val inProgress = result is Result2.Partial
            binding.secondField.isEnabled = !inProgress
            binding.firstField.isEnabled = !inProgress
            binding.phoneField.isEnabled = !inProgress
            binding.checkbox.isEnabled = !inProgress
            if (!inProgress) {
                when (result) {
                    is Result2.Failure -> {
                        // ValidationErrors go to the form fields, ServerError goes to the phone
                        // and email fields, and any other error is shown as a parsed snackbar.
                        when (val error = result.error) {
                            is ValidationErrors -> {
                                trackValidationError(error)
                                handleLocalValidationError(error)
                            }
                            is ServerError -> {
                                handleApiError(error)
                            }
                            else -> {
                                showParsedErrorSnackbar(error)
                            }
                        }
                    }
                    is Result2.Success -> {}
                    else -> {}
                }
            }
        }
        // Success and finish events show their messages as errors on the phone and email layouts
        // rather than in a separate view.
        viewModel.successes.observe {
            binding.textInputLayoutPhone.error = getString(R.string.authorization_confirm_is_required)
        }
        viewModel.finishes.observe {
            binding.textInputLayoutEmail.error = getString(R.string.authorization_account_activated)
        }
    }

    /**
     * Name, phone, email and checkbox are the four targets the helper may report to.
     */
    private fun handleLocalValidationError(errors: ValidationErrors) {
        validateErrorsHelper.handleLocalValidationErrors(
            errors,
            ::showNameError,
            ::showPhoneError,
            ::showEmailError,
            ::showCheckboxError
        )
    }

    /**
     * A ServerError with an empty error list shows nothing, not even a snackbar.
     */
    private fun handleApiError(error: ServerError) {
        error.errors.takeIf { errors -> errors.isNotEmpty() }?.let { errors ->
            validateErrorsHelper.handleApiErrors(errors, ::showPhoneError, ::showEmailError)
        }
    }

    private fun showNameError(error: String) {
        binding.textInputLayoutName.error = error
    }

    private fun showPhoneError(error: String) {
        binding.textInputLayoutPhone.error = error
    }

    private fun showEmailError(error: String) {
        binding.textInputLayoutEmail.error = error
    }

    /**
     * The checkbox error has no text, only a shown or hidden state.
     */
    private fun showCheckboxError() {
        binding.checkbox.isErrorShown = true
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Pads the root by the combined system-bar and keyboard insets. For example, a 24 px
        // status bar adds 24 to the top padding, and a 300 px keyboard over a 48 px nav bar adds
        // 300 to the bottom padding.
        binding.root.applyInsetsPadding { view, insets, padding ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            view.updatePadding(
                top = padding.top + systemInsets.top,
                bottom = padding.bottom + systemInsets.bottom
            )

            // Top and bottom are consumed by the padding, only the horizontal system bar insets are passed on
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemInsets.left, 0, systemInsets.right, 0)
                )
                .build()
        }
        binding.toolbar.setNavigationOnClickListener { viewModel.navigate(TopNavigationAction.Back) }
        // The name, phone and email layouts get error cleaners, but the checkbox does not.
        binding.textInputLayoutName.addErrorCleaner()
        binding.textInputLayoutPhone.addErrorCleaner()
        binding.textInputLayoutEmail.addErrorCleaner()
        binding.label.apply {
            // Builds the label from plain text followed by a clickable span that opens the view
            // model's terms destination.
            addDiffText(
                this,
                DiffText(getString(R.string.authorization_to_activate_account) + " ", null, R.style.TextAppearance_App_ContentL),
                ClickableDiffText(null, R.string.authorization_access, R.style.TextAppearance_App_ContentAccent, R.color.material_deep) { viewModel.navigate(viewModel.inDestinations.termsDirection()) },
            )
        }
        binding.submitButton.setOnClickListener { submitSignUp() }
    }

    /**
     * Name is read from secondField and email from firstField, matching how contactData filled
     * them; the checkbox state is passed by position as the fourth argument.
     */
    private fun submitSignUp(): Unit = with(binding) {
        viewModel.signUp(
            name = secondField.text.toString(),
            phone = phoneField.text.toString(),
            email = firstField.text.toString(),
            checkbox.isChecked
        )
    }
}
