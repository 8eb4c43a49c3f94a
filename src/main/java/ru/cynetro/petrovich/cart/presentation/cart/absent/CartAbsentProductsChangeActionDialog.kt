/*
 * Shows a bottom sheet with two buttons, and each button reports one action for absent cart
 * products and closes the sheet. initViews opens the sheet fully expanded and wires both buttons
 * to sendChangeAction. sendChangeAction posts the action name as a fragment result under the
 * request and value keys owned by CartAbsentProductsDialog. The bundle holds only the action name,
 * so a listener on that key cannot tell which of the two dialogs answered.
 */
package ru.cynetro.petrovich.cart.presentation.cart.absent

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class CartAbsentProductsChangeActionDialog : BaseBottomSheetDialogFragment(R.layout.dialog_cart_absent_products_change_action) {

    private val binding by viewBinding(CartAbsentProductsChangeActionDialogBinder())

    override fun initArguments() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With collapsing skipped, dragging the sheet down hides it instead of stopping at
                // the peek height.
                skipCollapsed = true
            }
            buttonUnselected.setClickListener { sendChangeAction(this@CartAbsentProductsChangeActionDialog,CartAbsentProductsChangeAction.UNSELECT) }
            buttonDelete.setClickListener { sendChangeAction(this@CartAbsentProductsChangeActionDialog,CartAbsentProductsChangeAction.DELETE) }
        }
    }

    override fun observeViewModel() = Unit

    companion object {
        fun sendChangeAction(dialog: CartAbsentProductsChangeActionDialog, changeAction: CartAbsentProductsChangeAction) {
            dialog.setFragmentResult(CartAbsentProductsDialog.CART_ABSENT_PRODUCTS_DIALOG_REQUEST_KEY ,bundleOf(CartAbsentProductsDialog.CART_ABSENT_PRODUCTS_DIALOG_VALUE to changeAction.name) )
            dialog.dismiss()
        }
    }
}
