/*
 * Bottom-sheet dialog that takes a phone number, runs the view model's refund call with it and
 * returns the outcome to the opening fragment through the fragment result API. The continue button
 * starts loading into mutablePhoneState. The phoneState observer locks input while a Partial
 * result is pending and sends errors to the phone field or a snackbar. On Success it posts the
 * returned phone and closes. Callers register with setRefundResultListener to receive that phone.
 */
package ru.cynetro.petrovich.orders.presentation.order.refund

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.network.error.ServerError
import app.network.error.ValidationErrors
import javax.inject.Inject
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.focusAndShowKeyboard
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarInDialog
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogRefundOrderBinding
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.validation5.ValidationErrorNotifier

class RefundOrderDialog : BaseBottomSheetDialogFragment(R.layout.dialog_refund_order) {

    companion object {

        private const val REFUND_ORDER_DIALOG_REQUEST_KEY = "REFUND_ORDER_DIALOG_REQUEST_KEY"
        private const val REFUND_ORDER_DIALOG_REQUEST_PHONE_VALUE = "REFUND_ORDER_DIALOG_REQUEST_PHONE_VALUE"

        /**
         * Registers on the given fragment under the shared request key. The action runs only when
         * the bundle holds a phone string, so a result without that entry is dropped.
         */
        fun setRefundResultListener(fragment: Fragment, action: (phone: String) -> Unit) {
            fragment.setFragmentResultListener(REFUND_ORDER_DIALOG_REQUEST_KEY) { _, bundle ->
                bundle.getString(REFUND_ORDER_DIALOG_REQUEST_PHONE_VALUE)?.let { phone ->
                    action(phone)
                }
            }
        }
    }

    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val binding by dialogViewBinding(DialogRefundOrderBinding::bind)

    private val viewModel by appViewModels<RefundOrderViewModel>()

    override fun initArguments() {}

    override fun initViews(savedInstanceState: Bundle?) {
        // Clears the field error once the user edits the number again, so stale messages do not
        // linger.
        binding.textInputLayoutPhone.addErrorCleaner()
        binding.continueButton.setOnClickListener {
            onRefundClick(binding)
        }
        focusAndShowKeyboard(dialog, binding.editTextPhone)
    }

    override fun observeViewModel() {
        viewModel.phoneState.observeData { result ->
            val blockUi = result is Result.Partial
            binding.continueButton.applyResult(result)
            // Partial marks a request in flight, so the number cannot change until a final result
            // arrives.
            binding.editTextPhone.isEnabled = !blockUi
            if (!blockUi) {
                when (result) {
                    is Result.Failure -> when (val error = result.error) {
                        is ValidationErrors -> validateErrorsHelper.notifyPhoneErrors(error) { binding.textInputLayoutPhone.setErrorIfChanged(it) }
                        is ServerError -> {
                            // Server errors that list field problems go to the phone field. An
                            // empty list falls back to the snackbar message.
                            val serverErrors = error.errors
                            if (serverErrors.isNotEmpty()) {
                                validateErrorsHelper.notifyPhoneErrorsFromList(serverErrors) { binding.textInputLayoutPhone.setErrorIfChanged(it) }
                            } else showErrorSnackbarInDialog(error.snackbarMessage)
                        }
                        else -> showErrorSnackbarInDialog(error.message)
                    }
                    else -> Unit
                }
            }

            // Only a Success posts the result and dismisses. Any failure keeps the dialog open so
            // the number can be corrected.
            if (!blockUi && result !is Result.Failure && result is Result.Success) {
                setFragmentResult(REFUND_ORDER_DIALOG_REQUEST_KEY, bundleOf(REFUND_ORDER_DIALOG_REQUEST_PHONE_VALUE to result.value))
                dismiss()
            }
        }
    }

    private fun onRefundClick(binding: DialogRefundOrderBinding) {
        // The raw text is passed as typed. Parsing and digit filtering happen inside refund.
        val phoneNumber = binding.editTextPhone.text.toString()
        // Runs refund through the view model's loader, with its states written into
        // mutablePhoneState.
        viewModel.launchLoadData(viewModel.mutablePhoneState, true) { viewModel.refund(phoneNumber) }
    }
}
