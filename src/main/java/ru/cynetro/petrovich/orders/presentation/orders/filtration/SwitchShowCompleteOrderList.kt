package ru.cynetro.petrovich.orders.presentation.orders.filtration

import util.result.Result2
import ru.cynetro.petrovich.orders.data.model.SettingsOrders

internal suspend fun switchShowCompleteOrderList(vm: OrderFilterViewModel): SettingsOrders {
    // Missing settings count as false, so the first switch turns it on.
    val newSettings = SettingsOrders(!(vm.settingsOrders?.isCompleteOrderList ?: false))
    val args = vm.buildFilterUseCaseArgs(settingsOrders = newSettings)
    vm.filterArgsEvents.emit(Result2.Success(vm.getOrdersFilterDataUseCase.execute(args), null))
    // Stored only after emit returns; if the use case throws, old settings stay.
    vm.settingsOrders = newSettings
    return newSettings
}
