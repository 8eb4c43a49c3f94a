package app.order.navigation

import app.orders.data.OrderDetails
import app.orders.data.PaymentActions
import ru.cynetro.petrovich.orders.data.model.OrderItem

/** The order screen's content: the order, its rows in screen order and what the order can be paid with. */
class OrderScreenModel(val order: OrderDetails, val orderItems: List<OrderItem>, val paymentActions: PaymentActions)
