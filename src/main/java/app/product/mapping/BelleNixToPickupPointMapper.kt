/*
 * Turns an optional API pickup-point supply record into the catalog-core model, passing title and
 * total through and both dates through longOrZero.
 */
package app.product.mapping

import api.model4.ApiBelleNixToPickupPoint
import app.numeric.longOrZero
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixToPickupPoint

class BelleNixToPickupPointMapper {
    /**
     * A null input gives null rather than a default object, so ProductRemainsMapper keeps the
     * absence.
     */
    fun toBelleNixToPickupPoint(apiModel: ApiBelleNixToPickupPoint?): BelleNixToPickupPoint? =
        apiModel?.let {
            // Arguments are positional, so their order must match the constructor.
            BelleNixToPickupPoint(
                it.title,
                it.total,
                it.requestDate.longOrZero(),
                it.supplyDate.longOrZero()
            )
        }
}
