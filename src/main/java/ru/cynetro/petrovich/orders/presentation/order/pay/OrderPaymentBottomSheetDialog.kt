/*
 * Shows a bottom sheet where the user picks how to pay for an order, and hands that choice back to
 * the fragment that opened it through the fragment result API. Which options appear is decided by
 * the screen model from the navigation arguments and by the view model's authorization flag. The
 * card-binding row hands its clicks to the view model, whose events drive a loading overlay and an
 * error snackbar. A caller registers with setFragmentOrderMoreResultListener, and
 * sendResultAndDismiss writes the chosen action's enum name under the shared key, which the
 * listener parses back.
 */
package ru.cynetro.petrovich.orders.presentation.order.pay

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import app.ui.orderpayment.OrderPaymentBottomSheetDialogArgs
import app.ui.orderpayment.OrderPaymentViewModel as OrderPaymentBottomSheetDialogViewModel
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarInDialog
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogOrderPaymentBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class OrderPaymentBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.dialog_order_payment) {

    val binding by dialogViewBinding(DialogOrderPaymentBinding::bind)

    companion object {
        // The same private key names both the request and the bundle entry, so only this class can
        // post or read the result.
        private const val ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_KEY = "ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_KEY"
        private const val ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_VALUE = "ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_VALUE"
        // The Fragment extension registers on the fragment's parentFragmentManager, which is also
        // where sendResultAndDismiss posts, so the result only arrives if both sit in the same
        // manager.
        fun setFragmentOrderMoreResultListener(fragment: Fragment, onResult: (action: OrderPayAction) -> Unit) {
            fragment.setFragmentResultListener(ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_KEY) { _, bundle ->
                val action = bundle.getString(ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_VALUE)?.let(OrderPayAction::valueOf)
                if (action != null) {
                    onResult(action)
                }
            }
        }
    }

    val viewModel: OrderPaymentBottomSheetDialogViewModel by appViewModels()

    val navArgs: OrderPaymentBottomSheetDialogArgs by navArgs()
    /**
     * Lazy, so the arguments are read on first use rather than at construction, before the
     * arguments bundle is attached.
     */
    val screenModel: OrderPaymentBottomSheetDialogModel by lazy {
        navArgs.screenModel
    }

    override fun initArguments() {
    }

    override fun observeViewModel() {
        observeData(viewModel.cardBindingAvailable) { available ->
            binding.toggleSwitch.isChecked = available
        }
        // A Partial result marks a binding request in progress, so the overlay covers the sheet
        // until Success or Failure.
        observeData(viewModel.cardBindingEvent) { result ->
            when (result) {
                is Result.Success -> {
                    binding.frameLayoutLoading.isVisible = false
                }
                is Result.Partial -> {
                    binding.frameLayoutLoading.isVisible = true
                }
                is Result.Failure -> {
                    binding.frameLayoutLoading.isVisible = false
                    // On failure the stored flag is inverted to undo the attempted switch, with
                    // null treated as false: true becomes false and null becomes true.
                    viewModel.cardBindingAvailableData.value = !(viewModel.cardBindingAvailableData.value ?: false)
                    showErrorSnackbarInDialog(result.error.message, 0)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            buttonSbp.setOnClickListener { sendResultAndDismiss(OrderPayAction.SBP) }
            buttonSber.setOnClickListener { sendResultAndDismiss(OrderPayAction.SBER_PAY) }
            linearLayoutPaidLater.setOnClickListener { sendResultAndDismiss(OrderPayAction.PAID_LATER) }
            buttonSberLoan.setOnClickListener { sendResultAndDismiss(OrderPayAction.SBER_LOAN) }
            // Blank or whitespace-only terms hide the status text entirely.
            statusText.isVisible = screenModel.payLaterTerms.isNotBlank()
            statusText.text = screenModel.payLaterTerms
            linearLayoutBindingCard.setClickListener {
                viewModel.onBindingSwitchClick()
            }
            // With Sber Pay available, the sheet starts with the card button plus the QR,
            // pay-later and loan options, and keeps the Sber button and binding row hidden until
            // the first card tap.
            if (screenModel.isSberPayServiceAvailable) {
                buttonSbp.isVisible = screenModel.isQrcServiceAvailable
                linearLayoutPaidLater.isVisible = screenModel.isAbleToBePaidLater
                buttonSberLoan.isVisible = screenModel.isAbleToBeLoaned
                buttonCart.isVisible = screenModel.isAcquiringServiceAvailable
                linearLayoutBindingCard.isVisible = false
                buttonSber.isVisible = false
                buttonCart.isVisible = true
                // The first tap reveals the Sber option; the next tap on the card button pays by card
                buttonCart.setThrottledClickListener(600) {
                    buttonSbp.isVisible = false
                    linearLayoutPaidLater.isVisible = false
                    buttonSberLoan.isVisible = false
                    // The binding row is shown only to authorized users when card acquiring is
                    // available.
                    linearLayoutBindingCard.isVisible = viewModel.isAuthorized && screenModel.isAcquiringServiceAvailable
                    buttonSber.isVisible = true
                    buttonCart.isVisible = screenModel.isAcquiringServiceAvailable
                    // Setting a new listener replaces the first one, so only the second tap sends
                    // CART, and the 600 ms throttle keeps a quick double tap from doing both steps
                    // at once.
                    buttonCart.setThrottledClickListener(600) {
                        sendResultAndDismiss(OrderPayAction.CART)
                    }
                }
            } else {
                // Without Sber Pay, all options are shown from the start and a single card tap
                // pays by card.
                buttonSbp.isVisible = screenModel.isQrcServiceAvailable
                linearLayoutPaidLater.isVisible = screenModel.isAbleToBePaidLater
                buttonSberLoan.isVisible = screenModel.isAbleToBeLoaned
                linearLayoutBindingCard.isVisible = viewModel.isAuthorized && screenModel.isAcquiringServiceAvailable
                buttonSber.isVisible = false
                buttonCart.isVisible = screenModel.isAcquiringServiceAvailable
                buttonCart.setThrottledClickListener(600) {
                    sendResultAndDismiss(OrderPayAction.CART)
                }
            }

            frameLayoutLoading.setOnClickListener { } // consumes clicks while the loading overlay is shown
        }
    }

    /**
     * Every payment option ends here, so each choice produces exactly one result and closes the
     * sheet.
     */
    fun sendResultAndDismiss(action: OrderPayAction) {
        setFragmentResult(
            ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_KEY,
            bundleOf(ORDER_PAYMENT_BOTTOM_SHEET_DIALOG_REQUEST_VALUE to action.name)
        )
        // Dismissal comes after posting, so the result is already with the fragment manager when
        // the sheet closes.
        dismiss()
    }
}
