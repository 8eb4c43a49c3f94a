/*
 * Declares two suspending calls keyed by a geo point and a user type: one fetches untyped user
 * info, the other updates a profile and may return a delivery interval.
 */
package app.geo2

import app.delivery.DeliveryInterval
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType

interface GeoPointRepository {
    suspend fun fetchUserInfo(geoPoint: GeoPoint, userType: UserType): Any?
    suspend fun updateProfile(geoPoint: GeoPoint, enabled: Boolean, userId: Long?, userType: UserType, areaName: String?): DeliveryInterval?
}
