/*
 * Finds a pickup base through one search endpoint; each method sets a different one of its four
 * keys and emits the pickup base from the response data.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.model.PickupBase
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import rx.Single

class NavigationRepository(private val petrovichApiService: PetrovichApiService) {
    /**
     * Argument order is order id, order number, barcode, QR; here only the number is set.
     */
    fun getPickupBaseByOrderNumber(orderNumber: String): Single<PickupBase> =
        petrovichApiService.searchPickupBase(null, orderNumber, null, null).map { it.data.pickupBase }

    fun getPickupBaseByOrderId(orderId: String): Single<PickupBase> =
        petrovichApiService.searchPickupBase(orderId, null, null, null).map { it.data.pickupBase }

    fun getPickupBaseByBarcode(barcode: String): Single<PickupBase> =
        petrovichApiService.searchPickupBase(null, null, barcode, null).map { it.data.pickupBase }

    fun getPickupBaseByQr(qr: String): Single<PickupBase> =
        petrovichApiService.searchPickupBase(null, null, null, qr).map { it.data.pickupBase }
}
