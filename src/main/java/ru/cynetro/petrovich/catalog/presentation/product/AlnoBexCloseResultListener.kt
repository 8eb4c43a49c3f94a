/*
 * When this result arrives, registers ProductQuantityResultListener on the fragment for the
 * change-product-quantity key, replacing any listener already set for that key.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Bundle

import androidx.fragment.app.setFragmentResultListener

class AlnoBexCloseResultListener(
    private val fragment: ProductFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        fragment.run {
            setFragmentResultListener("change_product_quantity_request_key", ProductQuantityResultListener(this))
        }
    }
}
