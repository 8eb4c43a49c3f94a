/*
 * Holds one order's full details: identifiers, status, dates, payment and delivery facts, cart and
 * services, documents and shop hours. Most optional facts are nullable, while flags are plain
 * Booleans and lists are non-null, so an empty list, not null, marks absence there.
 */
package app.orders.data

import java.time.LocalDate
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.orderscore.data.model.OrderStatus

/**
 * Every constructor argument is required and none has a default, so callers must supply each
 * value, including empty lists.
 */
class OrderDetails(
    val orderId: String?,
    val hash: String,
    val orderClue: String,
    val order1cNumber: String,
    val createdDate: LocalDate?,
    val status: OrderStatus,
    val paymentFeatures: OrderPaymentFeatures?,
    val paymentMethod: String?,
    val cart: OrderCart,
    val services: List<OrderDetailsProduct>,
    val isExpress: Boolean,
    val pickupPointName: String?,
    val isPrepaid: Boolean,
    val pickupAddress: String?,
    val courierName: String?,
    val contactPhone: Phone?,
    val isPaidOnline: Boolean,
    val documents: List<OrderDocument>,
    val isCourier: Boolean,
    val trackingNumber: String?,
    val location: GeoPoint?,
    val comment: String?,
    val contactName: String?,
    val isCancelled: Boolean,
    val workTimeShop: List<String>,
    val workTimeNotice: List<String>,
    val date: LocalDate?,
    val isPaid: Boolean,
    val isReturnable: Boolean,
    val linkToOrder: String,
    val statusNote: String?
) {
    /**
     * The order can be cancelled while the server marks it changeable (mapped into isReturnable).
     */
    val isCancelable: Boolean get() = isReturnable
}
