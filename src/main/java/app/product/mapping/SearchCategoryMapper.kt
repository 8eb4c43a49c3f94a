/*
 * Converts an optional API search category into the domain model.
 */
package app.product.mapping

import api.model4.ApiSearchCategory
import app.numeric.listOrEmpty
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory

object SearchCategoryMapper {
    /**
     * Never returns null: for a null input, code comes from longOrZero, title and image from
     * stringOrEmpty, and breadcrumbs from listOrEmpty.
     */
    fun toSearchCategory(apiModel: ApiSearchCategory?): SearchCategory =
        SearchCategory(
            code = apiModel?.code.longOrZero(),
            title = apiModel?.title.stringOrEmpty(),
            image = apiModel?.image.stringOrEmpty(),
            breadcrumbs = apiModel?.breadcrumbs.listOrEmpty()
        )
}
