/*
 * Implements FilterItemMapper by turning every Filter into a DirectionsCommand for
 * ActionToEvvaRixNestedFragment, passing null as the command's second argument.
 */
package app.evvarix

import app.filter.FilterItemMapper
import ru.cynetro.petrovich.catalogcore.data.model.Filter
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class EvvaRixScreenFactory : FilterItemMapper {

    override fun toFilterItem(filter: Filter): NavigationCommand.DirectionsCommand =
            NavigationCommand.DirectionsCommand(ActionToEvvaRixNestedFragment(filter), null)
}
