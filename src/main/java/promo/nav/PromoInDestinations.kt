package promo.nav

import ru.cynetro.petrovich.catalogcore.data.model.Filter as ProductFilter
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterMode
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

/**
 * The promo screen's own destinations in the promo graph: its filters and its sort sheet.
 */
class PromoInDestinations {
    fun filterAction(mode: FilterMode, promoId: Long, code: Long?, filters: List<ProductFilter>) =
        promo.nav.filterAction(mode, promoId, code, filters)

    fun sortAction(sorts: List<SortLocal>) = promo.nav.sortAction(sorts)
}
