/*
 * Shows a bottom-sheet dialog saying that a scanned code matched nothing, with two texts chosen by
 * the type in its navigation arguments. A calling fragment registers a callback through the
 * companion under a shared request key. The dialog posts an empty result under that key when its
 * view is destroyed, so the callback runs as the dialog goes away. Texts are set in initViews and
 * need the navigation arguments to be supplied.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.notfound

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import scanbarcode.notfound.ProductNotFoundDialogArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.scanbarcode.R
import ru.cynetro.petrovich.scanbarcode.databinding.FragmentProductNotFoundBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class ProductNotFoundDialog :
    BaseBottomSheetDialogFragment(layoutId = R.layout.fragment_product_not_found) {

    companion object {

        private const val PRODUCT_NOT_FOUND_DIALOG_REQUEST_KEY = "product_not_found_dialog_request_key"

        fun setResultListener(fragment: Fragment, action: () -> Unit) {
            // Both the key and the bundle are ignored, so the action only learns that the dialog
            // closed and gets no data.
            fragment.setFragmentResultListener(PRODUCT_NOT_FOUND_DIALOG_REQUEST_KEY) { _, _ ->
                action()
            }
        }
    }

    private val binding by dialogViewBinding(FragmentProductNotFoundBinding::bind)

    private val navArgs by navArgs<ProductNotFoundDialogArgs>()

    override fun initArguments() {
        // nothing
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Pairs destructure in order, so the first resource goes to secondText. For PRODUCT,
        // not_found_product_desc fills secondText. The exhaustive when forces a branch for each
        // new enum constant.
        val (secondText, firstText) = when (navArgs.type) {
            BarCodeNotFoundType.PRODUCT -> R.string.not_found_product_desc to R.string.not_found_product_dialog_desc
            BarCodeNotFoundType.ORDER_NUMBER -> R.string.return_website_desc to R.string.return_scan_order_text
            BarCodeNotFoundType.ORDER_BARCODE -> R.string.return_website_desc to R.string.return_search_order_text
        }

        binding.secondText.setText(secondText)
        binding.firstText.setText(firstText)
    }

    override fun observeViewModel() {
        // nothing
    }

    override fun onDestroyView() {
        // Notifies the listener that the dialog has been closed
        setFragmentResult(PRODUCT_NOT_FOUND_DIALOG_REQUEST_KEY, bundleOf())
        super.onDestroyView()
    }
}
