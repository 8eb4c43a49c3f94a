/*
 * Converts an API short category into a ShortCategory. Its breadcrumbs are handled recursively, so
 * each one becomes a full ShortCategory with its own nested breadcrumbs. Null scalar fields pass
 * through the null-to-default helpers, and a null breadcrumb list yields an empty mutable list.
 */
package app.product.mapping

import api.model4.ApiShortCategory
import app.numeric.intOrDefault
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

class ShortCategoryMapper {

    fun toShortCategory(apiShortCategory: ApiShortCategory?): ShortCategory {
        // Kept in a local so the breadcrumb filter can compare each child's guid with this
        // category's. For example, a parent with guid "a" and breadcrumbs "a" and "b" keeps only
        // "b".
        val guid: String = apiShortCategory?.guid.stringOrEmpty()

        // Recursion goes as deep as the API nests breadcrumbs. Each level skips only entries whose
        // guid equals the guid of the category being mapped at that level.
        return ShortCategory(
            guid = guid,

            code = apiShortCategory?.code.longOrZero(),

            title = apiShortCategory?.title.stringOrEmpty(),

            coverImage = apiShortCategory?.coverImage.stringOrEmpty(),

            productQty = intOrDefault(0, apiShortCategory?.productQty),

            imageTop = apiShortCategory?.imageTop.stringOrEmpty(),

            // Breadcrumbs that point back to this category are skipped
            breadcrumbs = apiShortCategory
                ?.breadcrumbs
                .orEmpty()
                .mapNotNullTo(mutableListOf()) { category ->
                    category.takeUnless { cat ->
                        guid == cat.guid
                    }
                        ?.let { cat ->
                            toShortCategory(cat)
                        }
                }
        )
    }

}
