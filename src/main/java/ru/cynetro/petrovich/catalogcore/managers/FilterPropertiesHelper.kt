/*
 * Builds the string maps used as filter parameters. parseQueryParameters pulls them out of a URL's
 * query. createFilterProperties derives them from the filter list, with the currently edited
 * filter swapped in. Multi-value entries are joined with "|". createFilterProperties also needs a
 * FilterValueRounding to decide whether a range filter still spans its full bounds.
 */
package ru.cynetro.petrovich.catalogcore.managers

import android.net.Uri
import app.catalog.product.FilterValueRounding
import app.numeric.urlDecode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.RoundingMode
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterType

class FilterPropertiesHelper(
    private val filterValuesHelper: FilterValueRounding
) {
    companion object {
        /**
         * Returns null rather than an empty map when nothing is kept. For example,
         * "?sort=price&utm_source=x&brand=a" gives {brand=a}, while "?sort=price" gives null. The
         * whole URL is decoded before it is parsed.
         */
        fun parseQueryParameters(url: String): MutableMap<String, String>? {
            return Uri.parse(url.urlDecode())
                .let {
                    mutableMapOf<String, String>().apply {
                        it.queryParameterNames.forEach { k ->
                            val shouldIgnoreKey = arrayOf("sort").any { ignore ->
                                k == ignore
                            } || k.startsWith("utm")
                            if (!shouldIgnoreKey) {
                                // queryParameterNames holds each key once, and a key whose value
                                // is null is skipped instead of stored.
                                put(k, it.getQueryParameter(k) ?: return@forEach)
                            }
                        }
                    }.takeIf {
                        it.isNotEmpty()
                    }
                }
        }
    }

    /** from filters list and current filter creates "properties" argument */
    suspend fun createFilterProperties(
        filterList: List<Filter>?,
        currentFilter: Filter?
    ): MutableMap<String, String> = withContext(Dispatchers.Default) {
        val result = mutableMapOf<String, String>()

        // A null filterList yields an empty map. A filter whose key matches currentFilter is
        // replaced by it, so the current filter's checked state wins over the list's.
        filterList?.forEach { listFilter ->
            var filter = listFilter

            if (currentFilter != null) {
                if (filter.key == currentFilter.key) filter = currentFilter
            }

            // Filters with no checked value are left out. This also guarantees that values is
            // non-empty, so first() and last() below cannot throw.
            filter.takeIf {
                it.values.any { it.checked }
            }?.apply {
                val selectedValues = values.filter { it.checked }
                when (type) {
                    FilterType.ENUM, FilterType.TAGS, FilterType.COLOR -> {
                        // Checked values "a" and "b" become "a|b".
                        result[key] = selectedValues.joinToString(
                            separator = "|",
                            transform = { it.value }
                        )
                    }
                    FilterType.BOOLEAN -> {
                        result[key] = "1"
                    }
                    FilterType.RANGE, FilterType.SLIDER -> {
                        /** prevent adding if slider range == filter values range */
                        val leftBoundary = values.first().placeholder?.toBigDecimalOrNull()
                            ?.setScale(0, RoundingMode.DOWN)?.toDouble()
                        // Placeholders are widened to whole numbers: "10.7" and "99.2" give 10.0
                        // and 100.0. If a placeholder cannot be parsed, its boundary becomes null
                        // and the filter is always written.
                        val rightBoundary = values.last().placeholder?.toBigDecimalOrNull()
                            ?.setScale(0, RoundingMode.UP)?.toDouble()

                        val leftValue = filterValuesHelper.roundDownFilterValue(values)
                        val rightValue = filterValuesHelper.roundUpFilterValue(values)

                        // If both widened boundaries equal the helper's rounded values,
                        // return@forEach moves on to the next filter, so an untouched range adds
                        // no entry.
                        if (leftBoundary != null && rightBoundary != null) {
                            if (
                                leftBoundary == leftValue
                                    && rightBoundary == rightValue
                            ) return@forEach
                        }

                        // Unlike the list types, this joins the value of every entry, whether
                        // checked or not.
                        result[key] = values.joinToString(
                            separator = "|",
                            transform = { it.value }
                        )
                    }
                    else -> {}
                }
            }
        }

        return@withContext result
    }
}
