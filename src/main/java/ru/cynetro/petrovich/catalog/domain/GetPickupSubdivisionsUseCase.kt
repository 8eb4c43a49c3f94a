/*
 * Builds the list of subdivisions where a product can be picked up by matching the product's
 * remains against the subdivision catalogue fetched from SubdivisionsRemoteSource. Entries come
 * from two sources: the supply way chosen for in-stock pickup and the supply-to-stock entries.
 * Each code is looked up in the catalogue, and codes not found there are dropped. The two lists
 * are merged into one entry per code, and a code present in both is flagged as in stock and
 * supplied to stock. The catalogue's map centre, bounds and zoom pass through unchanged.
 */
package ru.cynetro.petrovich.catalog.domain

import api2.SubdivisionsRemoteSource
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import kotlin.math.roundToInt
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivisionsData
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixSubdivision
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWayType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetPickupSubdivisionsUseCase(
    private val subdivisionsRepository: SubdivisionsRemoteSource
) : UseCaseUnary<GetPickupSubdivisionsUseCase.Params, ProductPickupSubdivisionsData>() {

    override suspend fun execute(params: Params): ProductPickupSubdivisionsData {
        // The catalogue is fetched once per call. It serves both lists and the map fields of the
        // result.
        val subdivisionsData = subdivisionsRepository.getSubdivisions()

        // The first ONLY_SELF_DELIVERY supply way is used only when findInStockSupplyWay returns
        // null. If neither exists, shouldDeliverFrom is null and the in-stock list ends up empty.
        val shouldDeliverFrom = params.productRemains.findInStockSupplyWay()
            ?: params.productRemains.supplyWays.firstOrNull {
                it.supplyWayType == BelleNixWayType.ONLY_SELF_DELIVERY
            }
        val inStockSubdivisions: List<BelleNixSubdivision> = shouldDeliverFrom?.subdivisionList ?: emptyList()

        // Each entry takes its subdivision from the catalogue but its amount from the remains,
        // rounded with roundToInt (for example, 2.6 becomes 3). Every entry shares the chosen
        // way's supply date.
        val inStockPickupSubdivisions = inStockSubdivisions
            .mapNotNull { ss ->
                subdivisionsData.subdivisions
                    .firstOrNull { it.code == ss.code }
                    ?.let { actualSs ->
                        ProductPickupSubdivision(
                            subdivision = actualSs,
                            remainsAmount = ss.remainsAmount.doubleOrZero().roundToInt(),
                            supplyDate = shouldDeliverFrom?.supplyDate.longOrZero(),
                            unitTitle = params.unitTitle,
                            isInStock = true,
                            isSupplyToStock = false
                        )
                    }
            }

        // A null supplyToStock is treated as having no entries.
        val supplyToStockList = params.productRemains.supplyToStock?.list ?: emptyList()
        // associateWith keys each supply entry by itself, so entries equal to an earlier one
        // collapse into a single key.
        val supplyToStockForest = supplyToStockList.associateWith { it.subdivisionList }

        // A subdivision listed under several supply entries yields one element per entry, each
        // carrying that entry's supply date.
        val supplyToStockSubdivisions = supplyToStockForest
            .flatMap { (supplyTree, subs) ->
                subs.mapNotNull { ss ->
                    subdivisionsData.subdivisions
                        .firstOrNull { it.code == ss.code }
                        ?.let { actualSs ->
                            ProductPickupSubdivision(
                                subdivision = actualSs,
                                remainsAmount = ss.remainsAmount.doubleOrZero().roundToInt(),
                                supplyDate = supplyTree.supplyDate,
                                unitTitle = params.unitTitle,
                                isInStock = false,
                                isSupplyToStock = true
                            )
                        }
                }
            }

        // subdivision can be in both [inStockPickupSubdivisions]
        // and [supplyToStockSubdivisions] lists, so we merge these
        // two lists and keep one entry per subdivision code; a subdivision
        // found in both lists is marked as in stock and supplied to stock,
        // with the supply date of its first supply to stock entry

        val mergedSubdivisions: List<ProductPickupSubdivision> = (supplyToStockSubdivisions + inStockPickupSubdivisions)
        // A count above 1 can also come from one list alone, for example a code under two supply
        // entries. The filter below excludes such codes.
        val subWithCounts = mergedSubdivisions.groupingBy { it.subdivision.code }.eachCount()
        // Only a code present in both the in-stock and the supply-to-stock lists is counted here.
        val multiOccurenceSubdivisionCodes = subWithCounts.filter { (code, count) ->
            count > 1 &&
                inStockPickupSubdivisions.any { it.subdivision.code == code } &&
                supplyToStockSubdivisions.any { it.subdivision.code == code }
        }.keys.toList()
        // distinctBy keeps the first entry per code in merged order. Because the supply-to-stock
        // entries are placed first, they win over in-stock entries, and their remainsAmount is
        // kept.
        val uniqueMergedSubs = mergedSubdivisions.distinctBy { it.subdivision.code }

        val finalSubsList = uniqueMergedSubs.map { sub ->
            if (multiOccurenceSubdivisionCodes.contains(sub.subdivision.code)) {
                // For a code in both lists, the kept entry is already this first supply-to-stock
                // entry. The date therefore stays the same, and in effect only isInStock turns
                // true.
                val supToSt = supplyToStockSubdivisions.firstOrNull { it.subdivision.code == sub.subdivision.code }
                sub.copy(
                    supplyDate = supToSt?.supplyDate.longOrZero(),
                    isInStock = true,
                    isSupplyToStock = true
                )
            } else sub
        }

        return ProductPickupSubdivisionsData(
            mapCenter = subdivisionsData.mapCenterCoords,
            mapBounds = subdivisionsData.mapBounds,
            zoom = subdivisionsData.zoom,
            subdivisions = finalSubsList
        )
    }

    data class Params(
        val productRemains: ProductRemains,
        val unitTitle: String?
    )
}
