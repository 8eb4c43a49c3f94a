/*
 * Converts an API filter, which may be null, into a domain Filter. Its type is looked up in a
 * fixed table, and each raw value is rebuilt as a FilterValue. Colors are parsed through the
 * ColorParser that the injected FilterValueMapper exposes. The value list is sorted only for the
 * SLIDER and RANGE types.
 */
package app.product.mapping

import api.model3.ApiFilter
import app.diffutil.biMapOf
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.catalogcore.data.model.FilterType
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiFilterType

class FilterMapper2(
    private val filterValueMapper: FilterValueMapper
) {

    /**
     * Pairs each of the six API filter types with the domain type of the same name. toFilter reads
     * this table through its map property.
     */
    private val filterTypeByApiType = biMapOf(
        ApiFilterType.ENUM to FilterType.ENUM,
        ApiFilterType.BOOLEAN to FilterType.BOOLEAN,
        ApiFilterType.RANGE to FilterType.RANGE,
        ApiFilterType.TAGS to FilterType.TAGS,
        ApiFilterType.SLIDER to FilterType.SLIDER,
        ApiFilterType.COLOR to FilterType.COLOR
    )

    fun toFilter(apiFilter: ApiFilter?): Filter {
        // A null filter, a null type or any type the table lacks falls through the elvis to
        // BOOLEAN.
        val filterType = (filterTypeByApiType.map[apiFilter?.type])
            ?: FilterType.BOOLEAN

        // A null values list becomes an empty list. A null entry inside the list is not dropped:
        // it still yields a FilterValue built from null fields. A value's color stays null when
        // the API value carries no color string.
        return Filter(
            apiFilter?.key.stringOrEmpty(),
            apiFilter?.isShow.booleanOrDefault(false),
            apiFilter?.title.stringOrEmpty(),
            filterType,
            apiFilter?.unit,

            (
                (
                    apiFilter
                        ?.values
                        ?: emptyList()
                    )
                    .map { v ->
                        FilterValue(
                            key = v?.key.stringOrEmpty(),
                            title = v?.title.stringOrEmpty(),
                            seoLink = v?.seoLink,
                            placeholder = v?.placeholder,

                            isActive = v?.isActive.booleanOrDefault(false),
                            checked = v?.checked.booleanOrDefault(false),

                            value = v?.value.stringOrEmpty(),
                            qty = v?.qty,
                            color = v?.color?.let { hex ->
                                filterValueMapper.colorMapper.parseColorOrNull(hex)
                            }
                        )
                    }
                )
                .let { list ->
                    if (filterType == FilterType.SLIDER || filterType == FilterType.RANGE) {
                        // Only the ordered kinds, SLIDER and RANGE, are reordered, using
                        // FilterValueComparator. Every other type keeps the values in the order
                        // the API sent them.
                        list.sortedWith(FilterValueComparator<FilterValue>())
                    } else {
                        list
                    }
                }

        )
    }
}
