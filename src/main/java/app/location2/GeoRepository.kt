package app.location2

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.eltatra.data.model.Address

interface GeoRepository {

    /**
     * The user's last delivery addresses, latest first.
     */
    suspend fun getCurrentLocation(): List<Address>

    /**
     * Turns a GeoPoint into an Address; suspends.
     */
    suspend fun reverseGeocode(point: GeoPoint): Address
}
