/*
 * Holds a two-way pairing between API and domain category view templates, plus a public
 * ShortCategoryMapper.
 */
package app.product.mapping

import app.diffutil.ApiToDomainMap
import app.diffutil.biMapOf
import ru.cynetro.petrovich.catalogcore.data.model.Category
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiCategory

class CategoryMapper(
    val shortCategoryMapper: ShortCategoryMapper
) {


    /**
     * Each value pairs with its same-named counterpart; a template added to either enum has no
     * entry until listed here.
     */
    val viewTemplateMap: ApiToDomainMap<ApiCategory.ViewTemplate, Category.ViewTemplate> =
        biMapOf(
            ApiCategory.ViewTemplate.DEFAULT to Category.ViewTemplate.DEFAULT,
            ApiCategory.ViewTemplate.MODERN to Category.ViewTemplate.MODERN
        )
}
