/*
 * Loads the delivery variants for the user type and coordinates, keeps only pickup points and
 * postamats, and orders them with DeliveryRfVariantComparator.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.di.factory2.CheckoutDataSource
import app.di3.DeliveryRfVariantComparator
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import session2.SessionStorage

class LoadCheckoutPickupPointsUseCase(
    private val checkoutRepository: CheckoutDataSource,
    private val authorizedManager: SessionStorage
) :
    UseCaseUnary<LoadCheckoutPickupPointsUseCase.Params, List<DeliveryRfVariantsItem>>() {

    override suspend fun execute(parameters: Params): List<DeliveryRfVariantsItem> {
        val params = parameters
        // The session's name goes in the third argument, the slot that GetDeliveryPriceRfUseCase
        // fills with the address.
        val checkout = checkoutRepository.getDeliveryRfPriceData(params.userType, params.coordinates, authorizedManager.name)
        // An item flagged as both pickup point and postamat is kept once. sortedWith is stable, so
        // items the comparator treats as equal keep response order.
        return checkout
            .deliveryRfVariants
            .filter { item -> item.isPickupPoint || item.isPostamat }
            .sortedWith(DeliveryRfVariantComparator<DeliveryRfVariantsItem>())
    }

    data class Params(
        val userType: UserType,
        val isLocationEnabled: Boolean,
        val coordinates: GeoPoint
    )

}
