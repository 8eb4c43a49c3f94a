/*
 * Shows a bottom sheet where the user picks one of the cancellation reasons passed in the
 * navigation arguments, optionally describes it, and submits it to the view model. The radio
 * buttons are built at runtime, one per reason, and each button carries its reason object as its
 * tag. Both the checked-change listener and the submit handler read the reason back from that tag.
 * The view model's result stream drives the dialog: loading blocks dismissal, success posts an
 * empty fragment result, logs analytics and closes the sheet, and failure shows an error snackbar.
 * Callers subscribe to that success signal through the companion's listener helper.
 */
package ru.cynetro.petrovich.orders.presentation.order.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import app.network.error.ServerError
import app.ui.extensions.addErrorCleaner
import ru.cynetro.petrovich.commonmvvm.extensions.handleBottomSheetHeight
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.order.cancel.CancelOrderDialogArgs
import app.order.cancel.CancelOrderViewModel
import ru.cynetro.petrovich.commonui.extensions.focusAndShowKeyboard
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarInDialog
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogCancelOrderBinding
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderCancelEvent
import util.result.Result2 as Result

internal class CancelOrderDialog : BaseBottomSheetDialogFragment(R.layout.dialog_cancel_order) {

    private val binding by dialogViewBinding(DialogCancelOrderBinding::bind)
    private val viewModel by appViewModels<CancelOrderViewModel>()
    private val navArgs by navArgs<CancelOrderDialogArgs>()

    // Bottom inset of the system bars, used to lift the error snackbar above them
    private val snackBarBottomMargin by lazy {
        // Falls back to 0 when the dialog has no activity or the window has no insets yet. Because
        // the value is lazy, it is read once, at the first failure, and then reused.
        val insets = activity?.window?.decorView?.rootWindowInsets ?: return@lazy 0
        WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }

    /**
     * Ignores any checked id whose view has no CancelOrderReason tag. The description field is
     * enabled only for describable reasons.
     */
    private val checkedChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, id ->
        val option = binding.optionGroup.findViewById<View?>(id)?.tag as? CancelOrderReason ?: return@OnCheckedChangeListener
        val describable = option.isDescribable

        binding.editTextCauseDescription.isEnabled = describable
        binding.textInputLayoutCauseDescription.isEnabled = describable

        if (describable) {
            focusAndShowKeyboard(dialog, binding.editTextCauseDescription)
        } else {
            binding.textInputLayoutCauseDescription.error = null
            // Clearing the text and error when switching to a non-describable reason means the
            // field starts empty if a describable reason is picked again.
            binding.editTextCauseDescription.text?.clear()
        }
    }

    override fun initArguments() = Unit

    override fun observeViewModel() {
        observeData(viewModel.result) { result ->
            binding.submitButton.applyResult(result)

            val isLoading = result is Result.Partial
            val isError = result is Result.Failure
            val isSuccess = result is Result.Success

            // While the request is in flight (Partial), back presses and outside taps cannot close
            // the sheet, so the result is not lost.
            isCancelable = !isLoading

            if (!isLoading && !isError) {
                if (isSuccess) {
                    // The bundle is empty because the listener registered by
                    // setCancelResultListener ignores it and only reacts to the signal itself.
                    setFragmentResult(CANCEL_ORDER_DIALOG_REQUEST_KEY, bundleOf())

                    analyticsManager.trackEvent(FbAmOrderCancelEvent(navArgs.orderId))

                    dismiss()
                }
            }

            if (!isLoading) {
                if (isError) {
                    val error = (result as Result.Failure).trace
                    // ServerError supplies its own user-facing text. Any other error falls back to
                    // its message.
                    val cause = if (error is ServerError) error.snackbarMessage else error.message
                    val bottomOffset = snackBarBottomMargin
                    showErrorSnackbarInDialog(cause, bottomOffset)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true

            handleBottomSheetHeight(binding.root)
        }

        // Pads the root view by the system bar insets and returns them unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView) { v, insets ->
            v.updatePadding(
                top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
            )

            insets
        }

        binding.optionGroup.run {
            val reasons = navArgs.reasons
            reasons.forEach { reason ->
                LayoutInflater.from(context).inflate(R.layout.option_radio_button, this, /*attach*/true)
                getChildAt(childCount - 1).run {
                    this as MaterialRadioButton
                    text = reason.value
                    tag = reason
                    // A generated id lets the RadioGroup track the checked button. The tag carries
                    // the reason to the listener and to submitCancellation.
                    id = View.generateViewId()
                }
            }
            setOnCheckedChangeListener(checkedChangeListener)
        }
        binding.textInputLayoutCauseDescription.addErrorCleaner()
        binding.submitButton.setOnClickListener { submitCancellation() }
    }

    private fun submitCancellation() {
        // When nothing is checked the id is -1, no view is found, and both the reason value and
        // the description reach cancelOrder as null.
        val optionId = binding.optionGroup.checkedRadioButtonId
        val reason = binding.optionGroup.findViewById<View?>(optionId)?.tag as? CancelOrderReason
        // Description text is sent only for a describable reason; otherwise null is passed even if
        // the field holds text.
        val reasonText = if (reason?.isDescribable == true) binding.editTextCauseDescription.text.toString() else null

        // The request uses clue, while the analytics event on success uses orderId.
        val guid = navArgs.clue
        val value = reason?.value

        viewModel.cancelOrder(guid, value, reasonText)
    }

    companion object {

        private const val CANCEL_ORDER_DIALOG_REQUEST_KEY = "CANCEL_ORDER_DIALOG_REQUEST_KEY"

        fun setCancelResultListener(fragment: Fragment, action: () -> Unit) {
            // The action runs once for each successful cancellation, after this dialog sets the
            // result under the same key.
            fragment.setFragmentResultListener(CANCEL_ORDER_DIALOG_REQUEST_KEY) { _, _ -> action() }
        }
    }
}
