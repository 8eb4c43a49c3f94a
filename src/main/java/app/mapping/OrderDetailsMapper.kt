/*
 * Builds the orders-core Order summary from a possibly null ApiOrder. Strings fall back to empty
 * and flags to false, and timestamps go from seconds to milliseconds. The status goes through
 * OrderStatusMapper, and money amounts become whole minor units. A null input still yields an
 * Order, with a zero price, no products and null dates.
 */
package app.mapping

import api.orders.ApiOrder
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToInt
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.orderscore.data.model.OrderDelivery
import ru.cynetro.petrovich.orderscore.data.model.OrderProduct
import ru.cynetro.petrovich.orderscore.data.model.OrderProject

class OrderDetailsMapper(
    private val orderUserMapper: OrderUserMapper,
    private val orderDeliveryMapper: OrderDeliveryMapper,
    private val orderStatusMapper: OrderStatusMapper,
    private val orderOriginMapper: OrderOriginMapper,
    private val orderProjectMapper: OrderProjectMapper,
    private val orderProductMapper: OrderProductMapper
) {

    fun map(apiOrder: ApiOrder?): Order {
        val hash = apiOrder?.hash.stringOrEmpty()
        val orderClue = apiOrder?.orderClue.stringOrEmpty()
        val order1cNumber = apiOrder?.order1cNumber.stringOrEmpty()
        // Multiplying by a Long literal keeps the product in Long arithmetic; for example, 60
        // seconds becomes 60000 ms. A missing value stays null rather than becoming zero.
        val created = apiOrder?.created?.let { it * 1000L }
        val reservedDate = apiOrder?.reserveDate?.let { it * 1000L }
        val status = orderStatusMapper.map(apiOrder?.status)
        val project = apiOrder?.project?.let {
            OrderProject(
                projectClue = it.projectClue.stringOrEmpty(),
                name = it.name
            )
        }
        // Plain let, not ?.let, so a delivery object is always built. With no delivery data it
        // carries isDelivery false and empty texts, whereas the project above stays null.
        val delivery = apiOrder?.delivery.let {
            OrderDelivery(
                isDelivery = it?.isDelivery.booleanOrDefault(false),
                period = it?.period.stringOrEmpty(),
                title = it?.title.stringOrEmpty(),
                address = it?.address.stringOrEmpty(),
                type = it?.type
            )
        }
        // prices are converted to minor units
        val hundred = 100.0
        // Rounding rather than truncating absorbs floating-point error: an amount whose double
        // times 100 lands a hair under 1999 gives 1999, where toInt would give 1998. roundToInt
        // throws on NaN and clamps values beyond the Int range.
        val price = apiOrder?.price.doubleOrZero().times(hundred).roundToInt()
        val products = apiOrder?.products?.map {
            OrderProduct(
                code = it.code.stringOrEmpty(),
                title = it.title.stringOrEmpty(),
                sum = it.sum.doubleOrZero().times(hundred).roundToInt(),
                image = it.image
            )
        } ?: emptyList()
        val legalName = apiOrder?.legalName.stringOrEmpty()
        return Order(
            hash = hash,
            orderClue = orderClue,
            order1cNumber = order1cNumber,
            created = created,
            reserveDate = reservedDate,
            status = status,
            project = project,
            delivery = delivery,
            price = price,
            products = products,
            legalName = legalName
        )
    }
}
