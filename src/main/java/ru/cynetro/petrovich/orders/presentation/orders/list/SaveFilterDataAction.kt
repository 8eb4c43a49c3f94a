/*
 * Saves one SettingsOrders value by passing it to the view model's setSettingsOrdersUseCase, once
 * for each execute call.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import orderusecases.SetSettingsOrdersUseCase

internal class SaveFilterDataAction(
  private val model: OrdersViewModel,
  private val orders: SettingsOrders,
) {

  public suspend fun execute() {
    model.setSettingsOrdersUseCase.execute(SetSettingsOrdersUseCase.Params(orders))
  }
}
