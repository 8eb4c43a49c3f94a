/*
 * Maps an API order status to the domain OrderStatus, translating the code through a fixed table
 * of fourteen same-named pairs and keeping the title. A missing status, a missing code or a code
 * not in the table yields code N, the title falls back to empty text, and deliveryTitle is always
 * null.
 */
package app.mapping

import api.orders.ApiOrderStatus
import app.diffutil.biMapOf
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.orderscore.data.model.OrderStatus
import ru.cynetro.petrovich.orderscore.data.model.OrderStatusCode
import ru.cynetro.petrovich.orderscore.data.remote.response.ApiOrderStatusCode

class OrderStatusMapper {

    private val statusCodeMap = biMapOf(
        ApiOrderStatusCode.N to OrderStatusCode.N,
        ApiOrderStatusCode.K to OrderStatusCode.K,
        ApiOrderStatusCode.W to OrderStatusCode.W,
        ApiOrderStatusCode.H to OrderStatusCode.H,
        ApiOrderStatusCode.T to OrderStatusCode.T,
        ApiOrderStatusCode.R to OrderStatusCode.R,
        ApiOrderStatusCode.V to OrderStatusCode.V,
        ApiOrderStatusCode.E to OrderStatusCode.E,
        ApiOrderStatusCode.G to OrderStatusCode.G,
        ApiOrderStatusCode.F to OrderStatusCode.F,
        ApiOrderStatusCode.X to OrderStatusCode.X,
        ApiOrderStatusCode.J to OrderStatusCode.J,
        ApiOrderStatusCode.I to OrderStatusCode.I,
        ApiOrderStatusCode.O to OrderStatusCode.O
    )

    fun map(apiStatus: ApiOrderStatus?): OrderStatus {
        // For example, a null apiStatus makes the lookup key null, which misses the table, so the
        // code becomes N.
        val code = statusCodeMap[apiStatus?.code] ?: OrderStatusCode.N
        val title = apiStatus?.title.stringOrEmpty()
        return OrderStatus(
            code = code,
            title = title,
            deliveryTitle = null
        )
    }
}
