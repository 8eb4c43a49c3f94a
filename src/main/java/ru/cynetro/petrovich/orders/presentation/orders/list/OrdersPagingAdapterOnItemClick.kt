/*
 * A click handler for orders that does nothing with the Order it receives.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import ru.cynetro.petrovich.orderscore.data.model.Order

/** Empty onItemClick */
private object OrdersPagingAdapterOnItemClick : (Order) -> Unit {
  override fun invoke(it: Order) {
    // do nothing
  }
}
