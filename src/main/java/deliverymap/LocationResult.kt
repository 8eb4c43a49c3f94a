package deliverymap

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.eltatra.data.model.Address
import util.result.Result2

/** A point of the delivery map with its address lookup; needMoveCamera and zoom say where the map goes. */
class LocationResult(
    val coordinates: GeoPoint,
    val needMoveCamera: Boolean,
    val zoom: Float?,
    val addressResult: Result2<Address>
)
