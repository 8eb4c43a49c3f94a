/*
 * Turns each Filter into a navigation command that opens the nested filter screen with that filter
 * as its argument.
 */
package app.catalog.filter

import app.filter.FilterItemMapper
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CatalogFilterMapper: FilterItemMapper {
    override fun toFilterItem(filter: Filter): NavigationCommand.DirectionsCommand {
        val navDirections = ActionCatalogFilterFragmentToCatalogFilterNestedFragment(filter)
        return NavigationCommand.DirectionsCommand(navDirections, null)
    }
}
