/*
 * Passes the five fields of a DeliveryEstimateParams to GeoPointRepository.updateProfile and
 * returns that call's result unchanged.
 */
package app.usecase.params

import app.geo2.GeoPointRepository

import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class DeliveryEstimateUseCase(
    val repository: GeoPointRepository
) : UseCaseUnary<Any, Any?>() {
    /**
     * params is typed Any, so anything but DeliveryEstimateParams throws ClassCastException;
     * timestamp goes before userType in the repository call.
     */
    override suspend fun execute(params: Any) : Any?
        = with(params as DeliveryEstimateParams) { repository.updateProfile(geoPoint, isHeightLimit, timestamp, userType, couponNumber) }

    data class DeliveryEstimateParams(
        val geoPoint: GeoPoint,
        val isHeightLimit:Boolean,
        val userType: UserType,
        val couponNumber:String?,
        val timestamp:Long?
    ) {
        /**
         * Lists the same fields as the generated toString, but under the name Params.
         */
        override fun toString(): String =
            "Params(geoPoint=$geoPoint, isHeightLimit=$isHeightLimit, userType=$userType, couponNumber=$couponNumber, timestamp=$timestamp)"
    }
}
