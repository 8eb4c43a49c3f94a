/*
 * Requests delivery price data for the user type, coordinates and address. It trims the variant
 * list to delivery-flagged variants, one item per variantId, and returns that list with both
 * notices copied unchanged from the response.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.di.factory2.CheckoutDataSource
import checkout.items.DeliveryRfPriceData
import app.numeric.longOrZero
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetDeliveryPriceRfUseCase(
    private val checkoutRepository: CheckoutDataSource
) :
    UseCaseUnary<GetDeliveryPriceRfUseCase.Params, DeliveryRfPriceData>() {

    /**
     * Возвращает стоимость доставки РФ для переданных параметров.
     * Для каждого варианта доставки оставляет элемент с наименьшей датой доставки.
     */
    override suspend fun execute(parameters: Params): DeliveryRfPriceData {
        val params = parameters
        val nearestStore =
            checkoutRepository.getDeliveryRfPriceData(params.userType, params.coordinates, params.address)

        // Unique variant ids of delivery items, kept in order of first appearance, so the result
        // follows the source order.
        val deliveryDateList = nearestStore
            .deliveryRfVariants
            .filter(DeliveryRfVariantsItem::isDelivery)
            .map(DeliveryRfVariantsItem::variantId)
            .distinct()

        // Example: A dated 5, A dated 3 and B dated 7 give A dated 3 and B dated 7. The inner
        // filter matches on variantId alone, so a non-delivery item sharing that id can also win.
        // minBy cannot fail here, since every id came from this same list.
        val giliveryListNew = deliveryDateList.map { variantId ->
            nearestStore.deliveryRfVariants.filter { it.variantId == variantId }
                .minBy { it.deliveryDate.longOrZero() }
        }.distinct()

        return DeliveryRfPriceData(
            deliveryAddressNotice = nearestStore.deliveryAddressNotice,
            deliveryPriceNotice = nearestStore.deliveryPriceNotice,
            deliveryRfVariants = giliveryListNew
        )
    }

    data class Params(
        val userType: UserType,
        val coordinates: GeoPoint,
        val address: String?
    )
}
