/*
 * A bottom-sheet dialog that takes a typed quantity, checks it against limits its subclass
 * supplies, and sends it back through the fragment result API. Subclasses fill in the abstract
 * properties. initViews shows the hint and current quantity and wires the apply button. onApply
 * parses the text and validates it; when the value is valid, it sets a result under REQUEST_KEY
 * and dismisses. Callers register through one of the companion helpers, which all listen on that
 * same key and unpack the bundle the dialog writes.
 */
package ru.cynetro.petrovich.catalogcore.presentation.changequantity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.validation5.ValidationErrorNotifier
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import javax.inject.Inject
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.DialogChangeProductQuantityBinding
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

/**
 * Asks for a product's quantity. Each screen that opens it says, through its arguments, which
 * product, the current quantity, the step, the largest quantity and whether zero is refused; the
 * chosen quantity goes back to the screen as a fragment result.
 */
abstract class ChangeProductQuantityDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.dialog_change_product_quantity) {

    /**
     * Each helper registers on the listening fragment's parent FragmentManager, while the dialog
     * publishes on its own parent FragmentManager. A result therefore arrives only when both share
     * one manager. That manager keeps one listener per key, so registering again replaces the
     * earlier listener.
     */
    companion object {
        private const val REQUEST_KEY = "change_product_quantity_request_key"
        private const val RESULT_QUANTITY = "change_product_quantity_request_result"
        private const val RESULT_PRODUCT_ID = "change_product_quantity_request_product_id"
        private const val RESULT_MODE = "change_product_quantity_request_mode"

        /**
         * Passes on the quantity only. getDouble yields 0.0 if the bundle lacks it.
         */
        fun setResultListener(fragment: Fragment, action: (Double) -> Unit) {
            fragment.setFragmentResultListener(REQUEST_KEY) { _, bundle ->
                action(bundle.getDouble(RESULT_QUANTITY))
            }
        }

        /**
         * Passes on only the product ID. A result whose productId was null calls nothing.
         */
        fun setChangeProductQuantityFragmentResultListener(fragment: Fragment, action: (String) -> Unit) {
            fragment.setFragmentResultListener(REQUEST_KEY) { _, bundle ->
                bundle.getString(RESULT_PRODUCT_ID)?.let(action)
            }
        }

        fun setChangeProductQuantityFragmentResultListener(
            fragment: Fragment,
            action: (CatalogMode, String, Double) -> Unit
        ) {
            fragment.setFragmentResultListener(REQUEST_KEY) { _, bundle ->
                val productId = bundle.getString(RESULT_PRODUCT_ID) ?: return@setFragmentResultListener
                // A result without a mode is treated as CART. A name that is not a CatalogMode
                // constant makes valueOf throw an IllegalArgumentException.
                val mode = CatalogMode.valueOf(bundle.getString(RESULT_MODE) ?: CatalogMode.CART.name)
                action(mode, productId, bundle.getDouble(RESULT_QUANTITY))
            }
        }
    }

    /**
     * Sent back unchanged in the result. When it is null, the product-aware listeners ignore the
     * result.
     */
    abstract val productId: String?
    abstract val hint: String
    abstract val qty: Double?
    abstract val max: Double
    abstract val incrementStep: Double
    abstract val mustBeGreaterThanZero: Boolean
    abstract val mode: CatalogMode

    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val binding by dialogViewBinding(DialogChangeProductQuantityBinding::bind)

    /**
     * Both hooks are left empty because every input comes from the abstract properties rather than
     * from arguments or a view model.
     */
    override fun initArguments() {}

    override fun observeViewModel() {}

    override fun initViews(savedInstanceState: Bundle?) {
        binding.inputLayoutQuantity.hint = hint
        // A null qty leaves the field empty. A whole value shows without a fraction, so 5.0
        // appears as 5.
        qty?.let { binding.editTextQuantity.setText(formatQuantity(it)) }
        binding.buttonApplyQuantity.setOnClickListener { onApply() }
    }

    private fun onApply() {
        // Spaces are stripped and a comma becomes a decimal point, so "1 234,5" reads as 1234.5.
        // Text that still does not parse, including an empty field, counts as 0.0.
        val quantity = binding.editTextQuantity.text.toString().replace(" ", "").replace(',', '.').toDoubleOrNull() ?: 0.0
        // Negative input, or zero when zero is refused, is checked before the max, so only one
        // message shows at a time. For example, with max 10, an entry of 12 yields the max error
        // showing 10, and an empty field is rejected only when mustBeGreaterThanZero is true.
        val error = when {
            quantity < 0 || (mustBeGreaterThanZero && quantity == 0.0) ->
                getString(R.string.change_product_quantity_error_not_positive)
            quantity > max -> getString(R.string.change_product_quantity_error_max, formatQuantity(max))
            else -> null
        }
        // Setting null clears an earlier error once the input becomes valid.
        binding.inputLayoutQuantity.error = error
        if (error == null) {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_QUANTITY to quantity, RESULT_PRODUCT_ID to productId, RESULT_MODE to mode.name)
            )
            // Dismissal happens only after a valid result is set. An invalid entry keeps the sheet
            // open with its error.
            dismiss()
        }
    }

    /**
     * Whole numbers drop the fraction via toLong, so 3.0 gives "3", while 2.5 keeps toString's
     * "2.5".
     */
    private fun formatQuantity(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}
