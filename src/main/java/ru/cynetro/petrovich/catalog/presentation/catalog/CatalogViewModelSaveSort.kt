/*
 * Saves a chosen sort for the section settings service in a coroutine on the view model's scope.
 * The call returns its Job at once, and any exception from saving is logged instead of being
 * thrown.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.domain.SaveUserProductSortSettingsUseCase
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

internal fun CatalogViewModel.saveSort(sort: SortLocal) = viewModelScope.launch {
    try {
        // Only the sort's apiKey is sent, together with SettingServiceName.SECTION.
        saveUserProductSortSettingsUseCase.execute(SaveUserProductSortSettingsUseCase.Params(SettingServiceName.SECTION, sort.apiKey))
    } catch (e: Exception) {
        ErrorLogger.instance.logError(e)
    }
}
