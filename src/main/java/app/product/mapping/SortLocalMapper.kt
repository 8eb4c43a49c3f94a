/*
 * Turns one API sort option into a list of zero, one or two SortLocal entries, one for each
 * direction the option supports.
 */
package app.product.mapping

import api.model4.ApiSort
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSortDirection
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

object SortLocalMapper {
    /**
     * A direction is emitted only when it is listed in direction and has a non-blank title.
     * Ascending is always added first. Example: key "price" with both directions, both titles set
     * and active DESC gives price_asc unselected, then price_desc selected.
     */
    fun toSortLocals(apiModel: ApiSort): ArrayList<SortLocal> {
        val sorts = ArrayList<SortLocal>()
        if (apiModel.direction.contains(ApiSortDirection.ASC)
            && apiModel.directionTitle?.asc?.isNotBlank() == true
        ) {
            sorts.add(
                SortLocal(
                    apiKey = apiModel.key + "_asc",
                    isSelected = apiModel.active == ApiSortDirection.ASC,
                    title = apiModel.directionTitle?.asc ?: "",
                )
            )
        }
        if (apiModel.direction.contains(ApiSortDirection.DESC)
            && apiModel.directionTitle?.desc?.isNotBlank() == true) {
            sorts.add(
                SortLocal(
                    apiKey = apiModel.key + "_desc",
                    isSelected = apiModel.active == ApiSortDirection.DESC,
                    title = apiModel.directionTitle?.desc ?: "",
                )
            )
        }
        return sorts
    }
}
