/*
 * Wraps the filter and sort directions of this package in directions-based navigation commands.
 */
package promo.nav

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.data.model.Filter as ProductFilter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

/**
 * Packs the mode, promo id, optional code and filters into the single FilterArgsData argument that
 * the filter action passes on.
 */
fun filterAction(
    mode: FilterMode,
    promoId: Long,
    code: Long?,
    filters: List<ProductFilter>
) = NavigationCommand.DirectionsCommand(
    directions = PromoToFilterAction(
        filterArgsData = FilterArgsData(
            mode = mode,
            code = code,
            promoId = promoId,
            filters = filters
        )
    )
)

/**
 * The list becomes an array because the sort action stores its sorts as a parcelable array.
 */
fun sortAction(
    sorts: List<SortLocal>
) = NavigationCommand.DirectionsCommand(
    directions = PromoToSortAction(
        sorts = sorts.toTypedArray()
    )
)
