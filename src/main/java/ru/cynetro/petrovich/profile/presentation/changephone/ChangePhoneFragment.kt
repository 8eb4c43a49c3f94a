/*
 * Screen where the user enters a phone number. Both the keyboard Done action and the submit button
 * send the raw text to the view model. The view model's result LiveData then drives the button
 * state and whether the field is enabled. It also decides where errors show: validation and listed
 * server errors go on the phone input layout, and everything else goes to a snackbar. A separate
 * fragment-result listener waits for the verification step. It re-publishes the verified phone and
 * PIN to the caller, clears the saved fields and navigates back.
 */
package ru.cynetro.petrovich.profile.presentation.changephone

import orders.filter2.OrderFilterClickListener
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.ServerError
import app.network.error.ValidationErrors
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.presentation.profile.VerificationResultImpl
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentChangePhoneBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.validation5.ValidationErrorNotifier
import verification.VerificationResult
import changephone.ChangePhoneViewModel

class ChangePhoneFragment : BaseFragment(R.layout.fragment_change_phone) {

    private val binding by viewBinding(FragmentChangePhoneBinding::bind)
    val viewModel by appViewModels<ChangePhoneViewModel>()
    private val args by navArgs<ChangePhoneArgs>()
    /**
     * Not assigned in this class, since injectDependencies is empty. It must be set before
     * onSetupLayout runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var verificationResult: VerificationResult
    /**
     * Also lateinit. It must be set before a Failure result arrives in onBindViewModel.
     */
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    override fun hasVisibleParent() = false
    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.BINDING

    override fun injectDependencies() {
    }

    override fun onBindViewModel() {
        val viewModel = viewModel
        viewModel.apply {
            observeNavigationCommands(this)
            observeLiveData(result) { result ->
                binding.submitButton.applyResult(result)
                // The field is disabled only while a request is in progress (Partial). Success or
                // Failure enables it again.
                binding.phoneField.isEnabled = result !is Result.Partial
                when (result) {
                    is Result.Success -> onPhoneValidated(result.data)
                    is Result.Failure -> {
                        // ValidationErrors are tracked and mapped onto the phone field. A
                        // ServerError with a non-empty error list also goes to the field. An empty
                        // list, or any other error type, falls back to a snackbar.
                        when (val error = result.trace) {
                            is ValidationErrors -> {
                                trackValidationError(error)
                                validateErrorsHelper.notifyPhoneErrors(error) {
                                    binding.textInputLayoutPhone.setErrorIfChanged(it)
                                }
                            }
                            is ServerError -> {
                                if (error.errors.isNotEmpty()) {
                                    validateErrorsHelper.notifyPhoneErrorsFromList(error.errors) {
                                        binding.textInputLayoutPhone.setErrorIfChanged(it)
                                    }
                                } else {
                                    showParsedErrorSnackbar(error)
                                }
                            }
                            else -> showParsedErrorSnackbar(error)
                        }
                    }
                    is Result.Partial -> Unit
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.apply {
            appBarLayout.fitTopInsetsWithPadding()
            toolbar.setNavigationOnClickListener(OrderFilterClickListener(this@ChangePhoneFragment, 3))
            textInputLayoutPhone.addErrorCleaner()
            // Done and the button share validatePhone, so both paths behave identically.
            phoneField.onDoneAction { validatePhone() }
            submitButton.setOnClickListener {
                validatePhone()
            }
            // A phone passed in the arguments is prefilled with the cursor at its end. For
            // example, an 11-character number puts the cursor at index 11. An unknown-phone
            // snackbar is shown at the same time.
            args.phone?.let {
                phoneField.setText(it)
                phoneField.setSelection(it.length)
                showErrorSnackbar(getString(R.string.error_unknown_phone))
            }
            // The cast throws ClassCastException unless verificationResult is a
            // VerificationResultImpl. The receiving screen must read "change_phone_request_code"
            // with the keys "key_phone" and "key_pin_code" exactly as written here.
            setFragmentResultListener("verification_request_code", (verificationResult as VerificationResultImpl).verificationResultListener { phone, pinCode ->
                setFragmentResult(
                    "change_phone_request_code", bundleOf(
                        "key_phone" to phone,
                        "key_pin_code" to pinCode
                    )
                )
                // The result is published before navigateBack, so it is already set when the
                // previous screen resumes.
                viewModel.saveFillFields(null, null)
                viewModel.navigateBack()
            })
        }
    }

    private fun validatePhone() {
        // The text is passed untrimmed; any cleanup happens in the view model.
        viewModel.validatePhoneAndCheckProfilePhone(phoneNumber = binding.phoneField.text.toString())
    }
}
