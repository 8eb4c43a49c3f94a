/*
 * Shows a bottom sheet of four cart actions. Tapping one reports the chosen CartMoreResult to the
 * caller through the fragment result API under a fixed request key, then closes the sheet. The
 * result is sent as the enum constant's name, so a listener must turn it back into a
 * CartMoreResult with valueOf. Only the clear-cart action also logs an analytics event before
 * reporting.
 */
package ru.cynetro.petrovich.cart.presentation.cart.more

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.DialogCartMoreBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartClearClickEvent

class CartMoreBottomSheetDialog : BaseBottomSheetDialogFragment(R.layout.dialog_cart_more) {

    companion object {
        private const val REQUEST_KEY = "CART_MORE_BOTTOM_SHEET_DIALOG_REQUEST_KEY"
        private const val REQUEST_VALUE = "CART_MORE_BOTTOM_SHEET_DIALOG_REQUEST_VALUE"

        /**
         * Stores the result's name under REQUEST_VALUE in a bundle keyed by REQUEST_KEY, and only
         * then dismisses the sheet.
         */
        private fun publishResult(
            dialog: CartMoreBottomSheetDialog,
            result: CartMoreResult
        ) {
            dialog.setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_VALUE to result.name))
            dialog.dismiss()
        }
    }

    private val binding by dialogViewBinding(DialogCartMoreBinding::bind)
    override fun initArguments() {}

    override fun initViews(savedInstanceState: Bundle?) {
        binding.textViewShare.setClickListener {
            publishResult(this, CartMoreResult.SHARE)
        }
        binding.textViewCreateEstimate.setClickListener {
            publishResult(this, CartMoreResult.CREATE_ESTIMATE)
        }
        binding.textViewGenerateBarcode.setClickListener {
            publishResult(this, CartMoreResult.GENERATE_BARCODE)
        }
        binding.textViewClearCart.setClickListener {
            // The event is tracked before publishing, so it is logged even though the sheet closes
            // right after.
            analyticsManager.trackEvent(FbAmCartClearClickEvent())
            publishResult(this, CartMoreResult.CLEAR_CART)
        }
    }

    override fun observeViewModel() {}
}
