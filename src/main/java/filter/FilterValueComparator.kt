package filter

import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import java.util.Comparator

/**
 * Sorts the filter value checked in the beginning.
 */
class FilterValueComparator : Comparator<FilterValue> {
    /**
     * The arguments are swapped so that checked values (true) sort before unchecked ones. A null
     * argument throws.
     */
    override fun compare(first: FilterValue?, second: FilterValue?): Int = compareValues(second!!.checked, first!!.checked)
}
