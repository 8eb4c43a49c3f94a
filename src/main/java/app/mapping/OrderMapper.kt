/*
 * Converts an Order2 response into OrderDetails, using the injected mappers for status, products
 * and services, print forms, coordinates and the phone number. Other values are read directly.
 * Unlike the orders-core summary mapper, it fails fast: a missing hash, orderClue, order1cNumber
 * or status throws MappingException with the field's name, so callers must be ready to catch it.
 * Other absent values become false, zero, empty text or null.
 */
package app.mapping

import api.orders.Order2
import app.cart.mapping2.CartTotalsMapper
import app.format.PhoneParser
import app.numeric.booleanOrDefault
import app.numeric.epochToLocalDate
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.orders.data.CartTotals
import app.orders.data.OrderCart
import app.orders.data.OrderDetails
import app.orders.data.OrderPaymentFeatures
import app.providers.primary.OrderPaymentFeaturesMapper
import common.mapper.GeoPointMapper
import ru.cynetro.petrovich.commonmvvm.data.MappingException

class OrderMapper(
    private val statusMapper: OrderStatusMapper,
    private val documentMapper: OrderDocumentMapper,
    private val geoPointMapper: GeoPointMapper,
    private val phoneHelper: PhoneParser,
    private val productMapper: ProductMapper,
    private val cartTotalsMapper: CartTotalsMapper,
    private val orderPaymentFeaturesMapper: OrderPaymentFeaturesMapper
) {

    fun map(apiOrder: Order2): OrderDetails {
        val orderId = apiOrder.orderId
        // The required fields are checked in this order, so when several are missing the exception
        // names only the first, hash before orderClue.
        val hash = apiOrder.hash ?: throw MappingException("hash")
        val orderClue = apiOrder.orderClue ?: throw MappingException("orderClue")
        val order1cNumber = apiOrder.order1cNumber ?: throw MappingException("order1cNumber")
        // The value is converted to Long before the ×1000, so it is computed in Long arithmetic.
        // For example, 90 seconds becomes 90000 ms before epochToLocalDate; a missing value stays
        // null.
        val created = apiOrder.created?.toLong()?.times(1000)?.epochToLocalDate()
        // OrderStatusMapper falls back to code N for an unknown code, so only a missing status
        // object throws here.
        val status = apiOrder.status
            ?.let { statusMapper.map(it) }
            ?: throw MappingException("status")
        val paymentFeatures = apiOrder.paymentFeatures
            ?.let {
                OrderPaymentFeatures(
                    paymentTitle = it.paymentTitle,
                    payTill = it.payTill
                )
            }
        val bonusCardNumber = apiOrder.user?.cardNumber
        // Plain let means the cart is always built. Without totals, the item and service counts
        // are 0 and the bonuses, weight and sum are null. The products come from the order's own
        // list, not from totals.
        val cart = apiOrder.totals.let {
            OrderCart(
                totals = CartTotals(
                    bonuses = it?.sumReturned,
                    weight = it?.weight,
                    productCount = it?.items.intOrDefault(0),
                    servicesCount = it?.services.intOrDefault(0),
                    sum = it?.sum
                ),
                products = apiOrder.products.orEmpty().map { productMapper.map(it) }
            )
        }
        // Services reuse productMapper, so each service becomes an OrderDetailsProduct just like a
        // cart line.
        val services = apiOrder
            .services
            ?.map { productMapper.map(it) } ?: emptyList()
        val isLegalPerson = apiOrder.legal?.isLegalPerson.booleanOrDefault(false)
        val legalName = apiOrder.legal?.legalName
        val isOwner = apiOrder.user?.isOwner.booleanOrDefault(false)
        val driverComment = apiOrder.comments?.driverComment
        val userComment = apiOrder.comments?.userComment
        // The phone parser runs only when a phone string is present, and whatever it returns is
        // stored as is.
        val phone = apiOrder.user?.userPhone?.let { phoneHelper.parseOrNull(it) }
        val isVisibleDocumentsSection = apiOrder.isVisibleDocumentsSection.booleanOrDefault(false)
        val documents = apiOrder.printForms.orEmpty().map { documentMapper.map(it) }
        val isDelivery = apiOrder.isDelivery.booleanOrDefault(false)
        val deliveryAddress = apiOrder.deliveryAddress
        val deliveryCoordinates = apiOrder.deliveryCoordinates?.let { geoPointMapper.toGeoPoint(it) }
        val deliveryPeriod = apiOrder.deliveryPeriodFmt
        val deliveryTitle = apiOrder.deliveryTitle
        val isWindowService = apiOrder.isWindowService.booleanOrDefault(false)
        // toMutableList makes a fresh mutable copy, so later edits to these lists leave the
        // response object untouched.
        val workTimeShops = apiOrder.workTime?.workTimeShop.orEmpty().toMutableList()
        val workTimeNotices = apiOrder.workTime?.workTimeNotice.orEmpty().toMutableList()
        // This uses the same seconds-to-milliseconds conversion as the created date, with the same
        // null handling.
        val reservedDate = apiOrder.reserveDate?.toLong()?.times(1000)?.epochToLocalDate()
        val isNavigationAvailable = apiOrder.isNavigationAvailable.booleanOrDefault(false)
        val isChangeable = apiOrder.changeable?.isChangeable.booleanOrDefault(false)
        // The order link falls back to empty text, while the address, comments and delivery texts
        // stay null when absent.
        val linkToOrder = apiOrder.links?.linkToOrder.stringOrEmpty()
        val orderByQr = apiOrder.getOrderByQr

        return OrderDetails(
            orderId = orderId,
            hash = hash,
            orderClue = orderClue,
            order1cNumber = order1cNumber,
            createdDate = created,
            status = status,
            paymentFeatures = paymentFeatures,
            paymentMethod = bonusCardNumber,
            cart = cart,
            services = services,
            isExpress = isLegalPerson,
            pickupPointName = legalName,
            isPrepaid = isOwner,
            pickupAddress = driverComment,
            courierName = userComment,
            contactPhone = phone,
            isPaidOnline = isVisibleDocumentsSection,
            documents = documents,
            isCourier = isDelivery,
            trackingNumber = deliveryAddress,
            location = deliveryCoordinates,
            comment = deliveryPeriod,
            contactName = deliveryTitle,
            isCancelled = isWindowService,
            workTimeShop = workTimeShops,
            workTimeNotice = workTimeNotices,
            date = reservedDate,
            isPaid = isNavigationAvailable,
            isReturnable = isChangeable,
            linkToOrder = linkToOrder,
            statusNote = orderByQr
        )
    }
}
