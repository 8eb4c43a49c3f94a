/*
 * Maps a filter value to its copy with checked set to false, for use with List.replaceAll over the
 * selected values.
 */
package filter

import ru.cynetro.petrovich.catalogcore.data.model.FilterValue
import java.util.function.UnaryOperator

class FilterValueResetOperator : UnaryOperator<FilterValue> {
    override fun apply(t: FilterValue): FilterValue {
        return t.copy(checked = false)
    }

}
