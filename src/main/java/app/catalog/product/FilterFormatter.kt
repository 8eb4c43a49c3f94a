/*
 * Builds a filter's label as its title, or as "title, unit" when the unit is neither null nor
 * empty.
 */
package app.catalog.product

import android.content.Context
import ru.cynetro.petrovich.catalogcore.data.model.Filter

class FilterFormatter(val context: Context) {
        fun formatFilter(filter: Filter): String {
            val title = filter.title
            val unit = filter.unit

            return if (unit.isNullOrEmpty()) title else "$title, $unit"
        }
}
