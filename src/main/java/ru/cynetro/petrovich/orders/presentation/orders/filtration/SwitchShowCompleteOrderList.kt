/*
 * Flips the complete-order-list flag, reading a missing setting as false, then publishes filter
 * data fetched for the flipped value and returns it.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration

import orders.filter2.OrderFilterViewModel
import util.result.Result2
import ru.cynetro.petrovich.orders.data.model.SettingsOrders

internal suspend fun switchShowCompleteOrderList(vm: OrderFilterViewModel): SettingsOrders {
    val newSettings = SettingsOrders(!(vm.settingsOrders?.isCompleteOrderList ?: false))
    val args = vm.buildFilterUseCaseArgs(settingsOrders = newSettings)
    vm.filterArgsEvents.value = Result2.success(vm.getOrdersFilterDataUseCase.execute(args))
    // The flag is stored only after execute returns, so an exception thrown by execute leaves the
    // old setting in place.
    vm.settingsOrders = newSettings
    return newSettings
}
