/*
 * Bundles a geo point, whether to move the camera, an optional zoom and an address result.
 */
package app.dialog.click

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.eltatra.data.model.Address
import util.result.Result2

data class LocationResult(
        val coordinates: GeoPoint,
        val isNeedMoveCamera: Boolean,
        val zoom: Float?,
        val addressResult: Result2<Address>
)
