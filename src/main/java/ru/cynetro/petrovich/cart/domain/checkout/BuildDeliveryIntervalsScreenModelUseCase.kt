/*
 * Loads delivery intervals for a checkout address through the geo repository and turns them into a
 * screen model. This holds the calendar days, a notice and one tariff item per tariff. Each tariff
 * is priced by matching its code against the returned delivery price types.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.geo2.GeoPointRepository
import app.numeric.booleanOrDefault
import checkout.delivery.CheckoutDeliveryTariffItem
import checkout.delivery.DeliveryIntervalsScreenModel
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.commoncore.data.model.UserType

class BuildDeliveryIntervalsScreenModelUseCase(
    private val repository: GeoPointRepository
) : UseCaseUnary<BuildDeliveryIntervalsScreenModelUseCase.Params, DeliveryIntervalsScreenModel>() {
    /**
     * timestamp and couponNumber may be null and go to the repository call as they are.
     */
    data class Params(
        val deliveryAddressParams: DeliveryAddressParams,
        val timestamp: Long?,
        val userType: UserType,
        val couponNumber: String?
    )

    override suspend fun execute(params: Params): DeliveryIntervalsScreenModel {
        /**
         * A null repository result ends in a NullPointerException from the !! below, so callers
         * get an exception rather than an empty model.
         */
        val interval = params.deliveryAddressParams.deliveryAddress.let {
            repository.updateProfile(it.coordinates, it.hasArchwayHeight, params.timestamp, params.userType, params.couponNumber)
        }!!
        val calendar = interval.intervalList.calendar
        val tariffs = interval.intervalList.tariffs.map { tariff ->
            val deliveryPriceByType = interval.deliveryPrice.deliveryPrices.firstOrNull { it.type == tariff.code }
            CheckoutDeliveryTariffItem(
                tariff = tariff,
                price = deliveryPriceByType?.price,
                promocodePrice = null,
                isCourierLifting = deliveryPriceByType?.isCourierLifting.booleanOrDefault()
            )
        }
        return DeliveryIntervalsScreenModel(days = calendar.days, tariffs = tariffs, notice = calendar.notice)
    }
}
