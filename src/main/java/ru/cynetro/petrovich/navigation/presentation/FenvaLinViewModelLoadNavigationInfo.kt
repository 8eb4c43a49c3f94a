package ru.cynetro.petrovich.navigation.presentation

import app.warehouse.FenvaLinInfo
import fenvalin.FenvaLinViewModel

/**
 * Always loads the info for this view model's current warehouseId (the order's guid).
 */
internal suspend fun FenvaLinViewModel.loadNavigationInfoRequest(): FenvaLinInfo {
    return getFenvaLinUseCase.fenvaLinInfo(warehouseId.orEmpty())
}
