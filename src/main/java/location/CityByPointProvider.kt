/*
 * Suspending lookup from a GeoPoint, which may be null, to a non-null CityShort.
 */
package location

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.profile.data.model.CityShort

/**
 * Provides city by point
 */
interface CityByPointProvider {

    suspend fun getCityByPoint(point: GeoPoint?): CityShort
}
