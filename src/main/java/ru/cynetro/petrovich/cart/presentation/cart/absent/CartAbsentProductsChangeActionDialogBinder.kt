/*
 * Builds the change-action dialog's binding from the fragment's root view. requireView throws when
 * no view exists, so the binding can only be read while the fragment's view is alive.
 */
package ru.cynetro.petrovich.cart.presentation.cart.absent

import ru.cynetro.petrovich.cart.databinding.DialogCartAbsentProductsChangeActionBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class CartAbsentProductsChangeActionDialogBinder : (BaseBottomSheetDialogFragment) -> DialogCartAbsentProductsChangeActionBinding {
    override fun invoke(fragment: BaseBottomSheetDialogFragment): DialogCartAbsentProductsChangeActionBinding {
        return DialogCartAbsentProductsChangeActionBinding.bind(
            fragment.requireView()
        )
    }
}
