/*
 * Creates the absent-products dialog binding from the fragment's root view. requireView throws
 * when no view exists, so the binding is only usable while the view is alive.
 */
package ru.cynetro.petrovich.cart.presentation.cart.absent

import ru.cynetro.petrovich.cart.databinding.DialogCartAbsentProductsBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class CartAbsentProductsDialogBinder : (BaseBottomSheetDialogFragment) -> DialogCartAbsentProductsBinding {
    override fun invoke(fragment: BaseBottomSheetDialogFragment): DialogCartAbsentProductsBinding {
        return DialogCartAbsentProductsBinding.bind(
            fragment.requireView()
        )
    }
}
