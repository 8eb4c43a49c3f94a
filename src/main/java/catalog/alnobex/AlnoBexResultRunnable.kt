/*
 * When run, this reads a quantity from the given bundle and publishes it as a fragment result
 * under the product-kit key, together with the fragment's alnoBex guid and mode. It then asks the
 * fragment's view model to navigate back.
 */
package catalog.alnobex

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.cynetro.petrovich.catalog.presentation.product.kit.AlnoBexDialogFragment

class AlnoBexResultRunnable(private val bundle: Bundle, private val fragment: AlnoBexDialogFragment) : Runnable {
    override fun run() {
        // getDouble returns 0.0 when the key is missing or holds another type.
        val qty = bundle.getDouble("change_product_quantity_request_result")
        fragment.setFragmentResult(
            "product_kit_quantity_change_request_key",
            bundleOf(
                "product_kit_quantity_change_request_result_quid" to fragment.alnoBex.guid,
                "product_kit_quantity_change_request_result_qty" to qty,
                "product_kit_quantity_change_request_result_mode" to fragment.mode
            )
        )
        // The result is set before navigation, so it is already published when the fragment
        // leaves.
        fragment.viewModel.navigateBack(null, null)
    }
}
