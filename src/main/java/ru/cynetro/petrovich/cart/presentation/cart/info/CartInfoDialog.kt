/*
 * Shows a bottom sheet with two strings passed in as arguments, with no argument setup step and no
 * view model.
 */
package ru.cynetro.petrovich.cart.presentation.cart.info

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.databinding.DialogCartInfoBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class CartInfoDialog : BaseBottomSheetDialogFragment(R.layout.dialog_cart_info) {

    companion object;

    private val binding by dialogViewBinding(DialogCartInfoBinding::bind)

    /**
     * Both strings are read lazily from the arguments bundle. A missing bundle or key yields null,
     * which leaves the view's text empty.
     */
    private val title by lazy { arguments?.getString("cart_info_dialog_title_key") }
    private val message by lazy { arguments?.getString("cart_info_dialog_message_key") }

    override fun initArguments() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        binding.subtitleView.text = title
        binding.titleView.text = message
    }

    override fun observeViewModel() = Unit
}
