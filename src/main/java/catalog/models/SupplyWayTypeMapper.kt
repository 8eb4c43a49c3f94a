/*
 * Converts the server's way type into the app's enum constant of the same name.
 */
package catalog.models

import ru.cynetro.petrovich.catalogcore.data.model.BelleNixWayType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiBelleNixWayType

class SupplyWayTypeMapper {

    /**
     * valueOf throws IllegalArgumentException if the app's enum has no constant with that name.
     */
    fun toBelleNixWayType(apiModel: ApiBelleNixWayType): BelleNixWayType =
        BelleNixWayType.valueOf(apiModel.name)
}
