/*
 * Models a node in a recursive estimate tree: stageList holds child nodes, productList holds the
 * node's own products, and many product-level fields are nullable. The companion functions walk
 * the tree depth-first and, wherever a node has child stages, skip that node's own productList.
 * isStagesOrProductsHidden is the only mutable field.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimateStageOrItem(
    val type: EstimateItemType,
    val id: String,
    val title: String,
    val totalPrice: Long,
    val xlsLink: String?,
    val stageList: List<EstimateStageOrItem>,
    val productList: List<EstimateItem>,
    val productId: String?,
    val code: Long?,
    val isActive: Boolean?,
    val qty: Double?,
    val price: Long,
    val isUnitFloat: Boolean?,
    val incrementStep: Double?,
    val unit: String?,
    val img: String?,
    val ral: String?,
    val isColoringPossible: Boolean?,
    val description: String?,
    val items: List<EstimateItemIdWithQty>?,
    var isStagesOrProductsHidden: Boolean,
    val estimateStageItemLocalType: EstimateStageItemLocalType?,
    val hasAnalogues: Boolean
) : Parcelable {
    companion object {

        /**
         * Counts all product items in recursive structure:
         *  stages with nested stages are counted by their inner levels
         */
        fun countItems(list: List<EstimateStageOrItem>): Int {
            var count = 0

            for (root in list) {
                val stages = root.stageList
                // A node with child stages counts only their nested products; for example, a root
                // whose two child stages hold 3 and 2 products yields 5, even if its own
                // productList is non-empty.
                count += if (stages.isNotEmpty()) countItems(stages)
                else root.productList.size
            }
            return count
        }

        /**
         * Flattens products in recursive structure: merges products from all children
         */
        fun flattenProducts(list: List<EstimateStageOrItem>): ArrayList<EstimateItem> {
            val res = ArrayList<EstimateItem>()

            for (root in list) {
                val stages = root.stageList
                val toAdd =
                    if (stages.isNotEmpty()) flattenProducts(stages) else root.productList
                // Appending keeps depth-first order; an empty input list returns an empty
                // ArrayList.
                toAdd.toCollection(res)
            }

            return res
        }
    }

}
