/*
 * A bottom sheet that offers four order actions, reports the tapped one to its host through the
 * fragment result API, and then closes. The host builds it with newInstance, whose flags become
 * arguments that decide whether the cancel and support rows show. The host registers
 * setResultListener on its child fragment manager. sendActionResult writes the action's enum name
 * under BUNDLE_KEY_MORE_ACTION with TAG as the request key, and setResultListener turns that name
 * back into an OrderMoreAction.
 */
package ru.cynetro.petrovich.orders.presentation.order.more

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogOrderMoreBinding

class OrderMoreBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.dialog_order_more) {

    private val binding by dialogViewBinding(DialogOrderMoreBinding::bind)

    /**
     * Each flag is read once from the arguments, and a missing bundle or key counts as false, so
     * that row stays hidden.
     */
    private val isShowSupport by lazy { arguments?.getBoolean(BUNDLE_KEY_MORE_SUPPORT, false) ?: false }
    private val isShowCancel by lazy { arguments?.getBoolean(BUNDLE_KEY_MORE_CANCEL, false) ?: false }

    override fun initArguments() {}

    override fun observeViewModel() {}

    /**
     * Rows map to actions in reverse order, so the first row is CANCEL and the fourth is REPEAT,
     * and only the first two rows can be hidden.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            firstLabel.setOnClickListener {
                sendActionResult(OrderMoreAction.CANCEL)
            }

            secondLabel.setOnClickListener {
                sendActionResult(OrderMoreAction.CONTACT_SUPPORT)
            }

            thirdLabel.setOnClickListener {
                sendActionResult(OrderMoreAction.SHARE)
            }

            fourthLabel.setOnClickListener {
                sendActionResult(OrderMoreAction.REPEAT)
            }

            secondLabel.isVisible = isShowSupport
            firstLabel.isVisible = isShowCancel
        }
    }

    fun sendActionResult(action: OrderMoreAction) {
        setFragmentResult(
            TAG,
            bundleOf(
                BUNDLE_KEY_MORE_ACTION to action.name
            )
        )
        dismiss()
    }

    companion object {
        const val TAG = "ORDER_MORE_BOTTOM_SHEET_DIALOG_REQUEST_KEY"
        const val BUNDLE_KEY_MORE_ACTION = "ORDER_MORE_BOTTOM_SHEET_DIALOG_REQUEST_VALUE"
        const val BUNDLE_KEY_MORE_SUPPORT = "ORDER_MORE_BOTTOM_SHEET_DIALOG_SUPPORT"
        const val BUNDLE_KEY_MORE_CANCEL = "ORDER_MORE_BOTTOM_SHEET_DIALOG_CANCEL"

        fun newInstance(isShowSupport: Boolean, isShowCancel: Boolean) = OrderMoreBottomSheetDialog().apply {
            arguments = bundleOf(BUNDLE_KEY_MORE_SUPPORT to isShowSupport, BUNDLE_KEY_MORE_CANCEL to isShowCancel)
        }

        /** The sheet is shown in the host's child fragments, and its choice comes back there. */
        fun setResultListener(fragment: Fragment, action: (OrderMoreAction) -> Unit) {
            // With the host as lifecycle owner, results are delivered only while it is started. A
            // missing name is ignored, and an unknown name makes valueOf throw.
            fragment.childFragmentManager.setFragmentResultListener(TAG, fragment) { _, bundle ->
                bundle.getString(BUNDLE_KEY_MORE_ACTION)?.let { action(OrderMoreAction.valueOf(it)) }
            }
        }
    }
}
