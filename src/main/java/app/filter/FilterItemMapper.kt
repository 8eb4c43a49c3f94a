/*
 * Declares a mapping from a catalog Filter to a navigation directions command.
 */
package app.filter

import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface FilterItemMapper {
    fun toFilterItem(item: Filter): NavigationCommand.DirectionsCommand
}
