/*
 * Runs the change-password screen. Its two fields are read and sent to the view model either on
 * the keyboard done action or on the submit button. The view model's password result then drives
 * the screen. The submit button reflects each result, the fields are locked while it is partial,
 * and success navigates back. A failure appears either as a message under the matching field or as
 * a snackbar. Field-level messages are routed through the notifier, with one callback per input
 * layout.
 */
package ru.cynetro.petrovich.profile.presentation.changepassword

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import changepassword.ChangePasswordViewModel
import app.network.error.ServerError
import app.network.error.ValidationErrors
import util.result.Result2 as LoadResult
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.validation5.ValidationErrorNotifier

import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment : BaseFragment(R.layout.fragment_change_password) {

    override fun injectDependencies() = Unit

    override fun hasVisibleParent(): Boolean = false

    // Creation extras are taken from the host activity.
    private val viewModel: ChangePasswordViewModel by viewModels(
        extrasProducer = { (activity as ComponentActivity).defaultViewModelCreationExtras }
    ) { viewModelFactory }

    private val binding by viewBinding(FragmentChangePasswordBinding::bind)

    /**
     * Must be assigned before a validation or field-level server failure is observed, because
     * reading a lateinit property while unassigned throws.
     */
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        observeLiveData(viewModel.passwordResult) {
            binding.submitButton.applyResult(it)

            // Fields are enabled for any result except Partial, so input is blocked only while the
            // result is Partial. It is enabled again after Success or Failure.
            val isPartialResult = it is LoadResult.Partial
            val isLoading = !isPartialResult
            binding.firstField.isEnabled = isLoading
            binding.secondField.isEnabled = isLoading

            // Success closes the screen through the view model's navigation commands, which are
            // observed above.
            if (it is LoadResult.Success) {
                viewModel.navigateBack()
            }

            // Partial results stop here. Success needs nothing more here, because navigation was
            // already requested, so only Failure leads to further work.
            if (!isPartialResult) {
                when (it) {
                    is LoadResult.Success, is LoadResult.Partial -> {
                        // nop
                    }
                    is LoadResult.Failure -> {
                        // ValidationErrors and a ServerError with a non-empty errors list are both
                        // split per field. A ServerError with an empty list and any other error
                        // type fall back to a snackbar.
                        when (val errorResult = it.error) {
                            is ValidationErrors -> {
                                trackValidationError(errorResult)

                                // Each callback writes its text into one input layout, and the
                                // notifier decides which callback receives each message.
                                val passwordErrorCallback = { errorText: String ->
                                    binding.textInputLayoutPassword.setErrorIfChanged(
                                        errorText
                                    )
                                }
                                val passwordConfirmCallback = { errorText: String ->
                                    binding.textInputLayoutPasswordConfirm.setErrorIfChanged(
                                        errorText
                                    )
                                }

                                validateErrorsHelper.showValidationErrors(
                                    errors = errorResult,
                                    actionPasswordError = passwordErrorCallback,
                                    actionPasswordConfirmError = passwordConfirmCallback
                                )
                            }
                            is ServerError -> {
                                // An empty server error list has nothing to attach to a field, so
                                // the whole error is shown as a snackbar instead.
                                if (errorResult.errors.isNotEmpty()) {
                                    val passwordErrorCallback = { errorText: String ->
                                        binding.textInputLayoutPassword.setErrorIfChanged(
                                            errorText
                                        )
                                    }
                                    val passwordConfirmCallback = { errorText: String ->
                                        binding.textInputLayoutPasswordConfirm.setErrorIfChanged(
                                            errorText
                                        )
                                    }

                                    validateErrorsHelper.showServerErrors(
                                        errors = errorResult.errors,
                                        actionPasswordError = passwordErrorCallback,
                                        actionPasswordConfirmError = passwordConfirmCallback
                                    )
                                } else {
                                    showParsedErrorSnackbar(errorResult)
                                }
                            }
                            else -> showParsedErrorSnackbar(errorResult)
                        }
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            appBarLayout.fitTopInsetsWithPadding()
            // The toolbar's back arrow goes through the view model, just as success does.
            toolbar.setNavigationOnClickListener { viewModel.navigateBack() }

            // A null tint list leaves the end icon in its own colors instead of applying the
            // layout's tint.
            textInputLayoutPassword.setEndIconTintList(null)
            textInputLayoutPassword.addErrorCleaner()

            textInputLayoutPasswordConfirm.setEndIconTintList(null)
            textInputLayoutPasswordConfirm.addErrorCleaner()

            // Pressing done on the confirmation field submits exactly as the button does.
            secondField.onDoneAction {
                submit()
            }

            submitButton.setOnClickListener { submit() }
        }
    }

    /**
     * Reads both fields as strings at the moment of submitting and leaves all checks to the view
     * model. Its answer comes back through passwordResult in bindViewModel.
     */
    private fun submit() {
        val firstValue = binding.firstField.text.toString()
        val secondValue = binding.secondField.text.toString()
        viewModel.validateFieldsAndUpdateProfile(
            password = firstValue,
            passwordConfirm = secondValue
        )
    }
}
