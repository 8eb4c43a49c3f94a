/*
 * Applies a kit quantity result to the cart or the estimate, chosen by the mode stored in the
 * bundle. A missing or unreadable mode ends handling, and modes other than CART and ESTIMATE are
 * ignored.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Build
import android.os.Bundle

import estimate.cache.EstimateProductCache

import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode

class AlnoBexQuantityResultListener(
    private val fragment: ProductFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val quid = p2.getString("product_kit_quantity_change_request_result_quid")
        // getDouble yields 0.0 when the key is absent, so a missing quantity is applied as zero.
        val qty = p2.getDouble("product_kit_quantity_change_request_result_qty")

        when (
            val mode = when {
                p2.containsKey("product_kit_quantity_change_request_result_mode") -> when {
                    Build.VERSION.SDK_INT >= 33 -> p2.getSerializable(
                        "product_kit_quantity_change_request_result_mode", CatalogMode::class.java
                    )

                    else -> p2.getSerializable("product_kit_quantity_change_request_result_mode") as? CatalogMode
                }

                else -> null
            }
        ) {
            null -> return
            CatalogMode.CART -> {
                // The cart path needs both the option quid and a current cart item; without either
                // the result is dropped.
                if (quid != null) {
                    val cartItem = fragment.viewModel.cartItem.value

                    if (cartItem != null) {
                        fragment.run { cartOperationsListener.updateOption(cartItem, quid, qty) }
                    }
                }
            }

            CatalogMode.ESTIMATE -> {
                val estimateItem = fragment.viewModel.estimateItem.value

                if (estimateItem != null) {
                    fragment.viewModel.selectedKit?.let { pk ->
                        fragment.onTordeTecOperationsClickListener.onProductsAdded(
                            estimateItem,
                            ArrayList(pk.products.map {
                                (it.quantity * it.product.incrementStep * qty).let { finalQty ->
                                    val price = it.product.priceId
                                    // Each kit product's quantity is its kit count times its
                                    // increment step times the chosen qty, e.g. 2 × 0.5 × 3 = 3.0.
                                    // The total is price times that, truncated by toLong, so 99 ×
                                    // 1.5 = 148.5 becomes 148.
                                    EstimateProductCache.EstimateItemSimple(
                                        -1L,
                                        it.product.guid,
                                        it.product.code,
                                        price,
                                        (price * finalQty).toLong(),
                                        finalQty
                                    )
                                }
                            })
                        )
                        // Clearing the kit after sending stops a repeated result from adding it
                        // twice. It stays set when there is no estimate item.
                        fragment.viewModel.selectedKit = null
                    }
                }
            }

            else -> {}
        }

    }
}
