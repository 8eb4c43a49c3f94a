package ru.cynetro.petrovich.catalog.presentation.catalog

import logging.ErrorLogger
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

private suspend fun CatalogViewModel.saveSort(sort: SortLocal) {
    // A failed save is logged and not rethrown, so the caller never sees the error.
    try {
        saveSortSettingsUseCase.execute(SaveUserProductSortSettingsUseCase.SortSettingsParams(SettingServiceName.SECTION, sort.apiKey))
    } catch (e: Exception) {
        ErrorLogger.instance.logError(e)
    }
}
