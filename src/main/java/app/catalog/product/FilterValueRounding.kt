/*
 * Turns a filter's value list into whole-number bounds: the first entry rounded down, the last
 * rounded up, each read from its value when checked and its placeholder otherwise.
 */
package app.catalog.product

import java.math.RoundingMode
import ru.cynetro.petrovich.catalogcore.data.model.FilterValue

object FilterValueRounding {
    fun roundDownFilterValue(filterValues: List<FilterValue>): Double? {
        val firstValue = filterValues.first()
        val string = if (firstValue.checked) firstValue.value else firstValue.placeholder

        // Example: "12.7" gives 12.0 here and 13.0 in the round-up; null or unparsable text gives
        // null, and an empty list throws in first() or last().
        return string?.toBigDecimalOrNull()
            ?.setScale(0, RoundingMode.DOWN)
            ?.toDouble()
    }

    fun roundUpFilterValue(filterValues: List<FilterValue>): Double? {
        val lastValue = filterValues.last()
        val string = if (lastValue.checked) lastValue.value else lastValue.placeholder

        return string?.toBigDecimalOrNull()
            ?.setScale(0, RoundingMode.UP)
            ?.toDouble()
    }
}
