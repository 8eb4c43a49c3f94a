/*
 * Bottom sheet that lists the absent cart products passed in its arguments and lets the user
 * unselect or delete them. The product list is read lazily from a Parcelable array and fed to the
 * injected adapter in initViews. Each button sends its choice as a fragment result through
 * sendChangeAction, then dismisses the sheet. The companion keys form the contract with the
 * caller, which must put products under the products key and listen on the request key.
 */
package ru.cynetro.petrovich.cart.presentation.cart.absent

import cart.absent.CartAbsentProductsAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.commonmvvm.extensions.handleBottomSheetHeight
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class CartAbsentProductsDialog : BaseBottomSheetDialogFragment(R.layout.dialog_cart_absent_products) {

    private val binding by viewBinding(CartAbsentProductsDialogBinder())

    /**
     * Built once on first use. Missing arguments, a missing key or a null array all yield an empty
     * list, and any element that is not a SmallCartProduct is dropped, so an array of 3 items
     * holding 1 foreign Parcelable shows 2 rows.
     */
    private val products:List<SmallCartProduct> by lazy {
        arguments?.let{ arguments  ->
            val result = mutableListOf<SmallCartProduct>()
            if(arguments.containsKey(CART_ABSENT_PRODUCTS_DIALOG_PRODUCTS_KEY_VALUE)) {
                // API 33 added the class-typed getter; older versions only have the untyped one.
                val value = if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelableArray(CART_ABSENT_PRODUCTS_DIALOG_PRODUCTS_KEY_VALUE, Parcelable::class.java)
                } else {
                    arguments.getParcelableArray(CART_ABSENT_PRODUCTS_DIALOG_PRODUCTS_KEY_VALUE)
                }
                value?.forEach {
                    if(it is SmallCartProduct)result.add(it)
                }
            }
            result
        } ?: emptyList()
    }

    /**
     * Must be injected before initViews runs, or reading it throws.
     */
    @Inject
    lateinit var productsAdapter: CartAbsentProductsAdapter

    override fun initArguments() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                handleBottomSheetHeight(binding.root)
            }

            with(recyclerView) {
                addDrawableSpacing()
                // Null disables item animations for the list.
                itemAnimator = null
                adapter = productsAdapter
            }

            productsAdapter.submitList(products)

            buttonUnselected.setClickListener { sendChangeAction(this@CartAbsentProductsDialog,CartAbsentProductsChangeAction.UNSELECT) }
            buttonDelete.setClickListener { sendChangeAction(this@CartAbsentProductsDialog,CartAbsentProductsChangeAction.DELETE) }
        }
    }

    override fun observeViewModel() = Unit

    companion object {
        const val CART_ABSENT_PRODUCTS_DIALOG_REQUEST_KEY = "CART_ABSENT_PRODUCTS_DIALOG_REQUEST_KEY"
        const val CART_ABSENT_PRODUCTS_DIALOG_PRODUCTS_KEY_VALUE = "CART_ABSENT_PRODUCTS_DIALOG_PRODUCTS_KEY_VALUE"
        const val CART_ABSENT_PRODUCTS_DIALOG_VALUE = "CART_ABSENT_PRODUCTS_DIALOG_VALUE"

        fun sendChangeAction(dialog: CartAbsentProductsDialog, changeAction: CartAbsentProductsChangeAction) {
            // Sends the enum name, so renaming a constant changes the string a listener receives.
            dialog.setFragmentResult(CART_ABSENT_PRODUCTS_DIALOG_REQUEST_KEY ,bundleOf(CART_ABSENT_PRODUCTS_DIALOG_VALUE to changeAction.name) )
            dialog.dismiss()
        }
    }
}
