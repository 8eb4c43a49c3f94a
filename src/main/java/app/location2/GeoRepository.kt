package app.location2

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.eltatra.data.model.Address

interface GeoRepository {

    /**
     * Suspends until the current position is available as a GeoPoint.
     */
    suspend fun getCurrentLocation(): GeoPoint

    /**
     * Turns a GeoPoint into an Address; suspends.
     */
    suspend fun reverseGeocode(point: GeoPoint): Address
}
