/*
 * Orders filter values numerically by placeholder.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.model.FilterValue

class FilterValueComparator<T> : Comparator<FilterValue> {

    override fun compare(o1: FilterValue, o2: FilterValue): Int =
        compareValues(o1.placeholder?.takeIf { it.isNotEmpty() }?.toDouble(),
            o2.placeholder?.takeIf { it.isNotEmpty() }?.toDouble())
}
