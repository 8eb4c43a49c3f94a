/*
 * Applies a changed product quantity to the cart or estimate item, depending on the mode in the
 * result bundle. A missing mode ends handling, and other modes are ignored.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Build
import android.os.Bundle

import app.numeric.doubleOrZero

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class ProductQuantityResultListener(
    private val fragment: ProductFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        when (
            val mode = when {
                p2.containsKey("change_product_quantity_request_result_mode") -> when {
                    Build.VERSION.SDK_INT >= 33 -> p2.getSerializable(
                        "change_product_quantity_request_result_mode", CatalogMode::class.java
                    )
                    else -> p2.getSerializable("change_product_quantity_request_result_mode") as? CatalogMode
                }

                else -> null
            }
        ) {
            null -> return
            CatalogMode.CART -> {
                val qty = p2.getDouble("change_product_quantity_request_result")
                val cartItem = fragment.viewModel.cartItem.value

                // Only a real change is sent: with the cart at 2.0, a result of 2.0 does nothing,
                // while 3.0 calls updatePrice with 3.0. A missing result key reads as 0.0.
                if (cartItem != null && cartItem.quantity.doubleOrZero() != qty) {
                    fragment.cartOperationsListener.updatePrice(cartItem, qty)
                }
            }

            CatalogMode.ESTIMATE -> {
                val qty = p2.getDouble("change_product_quantity_request_result")
                val estimateItem = fragment.viewModel.estimateItem.value

                // The estimate path uses the same guard: no item or an unchanged qtyInEstimate
                // skips onQuantityChanged.
                if (estimateItem != null && estimateItem.qtyInEstimate != qty) {
                    fragment.onTordeTecOperationsClickListener.onQuantityChanged(
                        estimateItem,
                        qty
                    )
                }
            }

            else -> {}
        }
    }
}
