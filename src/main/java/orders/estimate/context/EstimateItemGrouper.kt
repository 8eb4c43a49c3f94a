/*
 * Regroups a flat estimate list into stage sections for display. Each entry is sorted by type:
 * ordinary stages pass through, the stage whose title matches the service stage string is
 * dissolved into its product list, and product, BRO_PRODUCT and service entries are collected
 * apart. After the loop, each non-empty collection becomes a synthetic local stage appended after
 * the original stages, in the fixed order products, BRO_PRODUCT, services. Titles come from string
 * resources through the held Context, so matching the service stage depends on the current
 * locale's string.
 */
package orders.estimate.context

import ru.cynetro.petrovich.R

import android.content.Context
import estimate.toEstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageItemLocalType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

class EstimateItemGrouper(private val context: Context) {

    fun getNameOrDefault(item: EstimateItem): String {
        // Falls back to the default_name string when the item's unit is empty.
        return item.unit.takeIf { it.isNotEmpty() } ?: context.getString(R.string.default_name)
    }

    fun groupItems(estimateStageOrItemList: List<EstimateStageOrItem>): ArrayList<EstimateStageOrItem> {
        val stages: ArrayList<EstimateStageOrItem> = ArrayList()

        // A var because the service merge below may replace it with a new list.
        var serviceProducts: ArrayList<EstimateItem> = arrayListOf()

        val products: ArrayList<EstimateStageOrItem> = arrayListOf()
        val broProducts: ArrayList<EstimateStageOrItem> = arrayListOf()

        val serviceItems: ArrayList<EstimateStageOrItem> = arrayListOf()

        // Entry types not matched below are dropped from the result.
        estimateStageOrItemList.forEach { item ->
            when (item.type) {
                EstimateItemType.STAGE -> {
                    // Matched by localized title, so a stage whose title differs from the resource
                    // string passes through unchanged.
                    when (item.title) {
                        context.getString(R.string.estimate_service_stage_name) -> {
                            // Its products are kept so they can be merged with loose SERVICE and
                            // BRO_SERVICE entries into a single section.
                            item.productList.forEach { service -> serviceProducts.add(service) }
                        }

                        else -> stages.add(item)
                    }
                }

                EstimateItemType.PRODUCT,
                EstimateItemType.PRODUCT_AGGREGATION -> {
                    products.add(item)
                }

                EstimateItemType.BRO_PRODUCT -> {
                    broProducts.add(item)
                }

                EstimateItemType.SERVICE,
                EstimateItemType.BRO_SERVICE -> {
                    serviceItems.add(item)
                }

                else -> {}
            }
        }

        // Each entry is converted with toEstimateItem so it fits the stage's product list.
        if (products.isNotEmpty()) {
            stages.add(
                localStage(context.getString(R.string.default_name_for_products), products.map { it.toEstimateItem() }, EstimateStageItemLocalType.PRODUCTS)
            )
        }

        if (broProducts.isNotEmpty()) {
            stages.add(
                localStage(context.getString(R.string.default_name_for_broProducts), broProducts.map { it.toEstimateItem() }, EstimateStageItemLocalType.BRO_PRODUCTS)
            )
        }

        // Three cases: both present merges them with the stage's products first; only loose
        // services converts those; only stage products keeps them as is. Example: a service stage
        // of 2 products plus 1 SERVICE entry yields one section of 3 items, the 2 stage products
        // first.
        if (serviceItems.isNotEmpty() || serviceProducts.isNotEmpty()) {
            if (serviceItems.isNotEmpty() && serviceProducts.isNotEmpty()) {
                serviceProducts = ArrayList(serviceProducts + serviceItems.map { it.toEstimateItem() })
            } else {
                if (serviceItems.isNotEmpty()) {
                    serviceProducts = ArrayList(serviceItems.map { it.toEstimateItem() })
                }
            }

            // The dissolved service stage reappears here at the end, under the same title.
            stages.add(
                localStage(context.getString(R.string.estimate_service_stage_name), serviceProducts, EstimateStageItemLocalType.SERVICES_AND_BRO_SERVICES)
            )
        }

        // Original stages in input order, followed by the synthetic sections.
        return stages
    }

    /** A section of its own (products, partner products, services), shown expanded. */
    private fun localStage(title: String, productList: List<EstimateItem>, type: EstimateStageItemLocalType) = EstimateStageOrItem(
        type = EstimateItemType.STAGE, id = "-1", title = title, totalPrice = 0, xlsLink = null, stageList = emptyList(),
        productList = productList, productId = null, code = null, isActive = null, qty = null, price = 0, isUnitFloat = null,
        incrementStep = null, unit = null, img = null, ral = null, isColoringPossible = null, description = null, items = null,
        isStagesOrProductsHidden = false, estimateStageItemLocalType = type, hasAnalogues = false
    )
}
