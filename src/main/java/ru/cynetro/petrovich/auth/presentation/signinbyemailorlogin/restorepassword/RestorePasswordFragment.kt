/*
 * Takes an email, prefilled from the navigation arguments, and asks the view model to validate it
 * and start password restoration. The result comes back through the view model's event LiveData.
 * initViews sends the keyboard done action and the button click down the same submit path, and the
 * toolbar back arrow navigates up. bindViewModel turns each result into button state, field
 * enablement, inline email errors, a snackbar, or a success dialog that leaves the screen once
 * dismissed.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.network.error.ServerError
import app.network.error.ValidationErrors
import javax.inject.Inject
import util.result.Result2 as Result
import ru.cynetro.petrovich.auth.R
import ru.cynetro.petrovich.auth.databinding.FragmentRestorePasswordBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.validation5.ValidationErrorNotifier
import restorepassword.RestorePasswordViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands

class RestorePasswordFragment : BaseFragment(R.layout.fragment_restore_password) {

    private val binding by viewBinding(FragmentRestorePasswordBinding::bind)

    val viewModel: RestorePasswordViewModel by appViewModels()

    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val args: RestorePasswordArgs by navArgs()

    override fun injectDependencies() {}

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        observeLiveData(viewModel.event) { result ->
            binding.statefulButton.applyResult(result)
            // The email field is locked while a Partial result is shown, so the text cannot change
            // between a Partial result and the final one.
            binding.textField.isEnabled = result !is Result.Partial

            when (result) {
                is Result.Partial -> {}
                is Result.Failure -> {
                    // The email layout is the only target for field-level errors. Errors that
                    // match neither ValidationErrors nor ServerError fall through to a snackbar.
                    when (val trace = result.error) {
                        is ValidationErrors -> {
                            trackValidationError(trace)
                            validateErrorsHelper.handleValidationError(trace) { error ->
                                binding.textInputLayoutEmail.setErrorIfChanged(error)
                            }
                        }

                        is ServerError -> {
                            // A ServerError that carries per-field entries is shown inline. An
                            // empty list has nothing to attach to a field, so the parsed error
                            // goes to a snackbar instead.
                            if (trace.errors.isNotEmpty()) {
                                validateErrorsHelper.handleServerErrors(trace.errors) { error ->
                                    binding.textInputLayoutEmail.setErrorIfChanged(error)
                                }
                            } else {
                                showParsedErrorSnackbar(trace)
                            }
                        }

                        else -> showParsedErrorSnackbar(trace)
                    }
                }

                is Result.Success -> {
                    // The positive button has a null listener, so it only closes the dialog. The
                    // dismiss listener runs on every way of closing it, so the screen always
                    // navigates up after a success.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.restore_password_success_dialog_title))
                        .setMessage(getString(R.string.restore_password_success_dialog_message))
                        .setPositiveButton(R.string.restore_password_success_dialog_action, null)
                        .setOnDismissListener {
                            Navigation.findNavController(requireView()).navigateUp()
                        }
                        .show()
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            appBarLayout.fitTopInsetsWithPadding()
            toolbar.setNavigationOnClickListener {
                Navigation.findNavController(requireView()).navigateUp()
            }

            textInputLayoutEmail.addErrorCleaner()
            textField.apply {
                setText(args.email.trim())
                onDoneAction { submitEmail() }
            }

            statefulButton.setOnClickListener { submitEmail() }
        }
    }

    private fun submitEmail() {
        // The raw field text goes to the view model, and validation happens there.
        viewModel.validateEmailAndRestorePassword(binding.textField.text.toString())
    }

    override fun hasVisibleParent() = false
}
