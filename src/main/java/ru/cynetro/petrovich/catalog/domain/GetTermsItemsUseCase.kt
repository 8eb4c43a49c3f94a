/*
 * Picks the term items the catalog shows from the stored settings. When service term texts exist,
 * every item buildTermsItems produces is returned; otherwise only product items remain. The
 * storage read and item building run on the IO dispatcher.
 */
package ru.cynetro.petrovich.catalog.domain

import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.catalog.model.TermItem
import settingsstorage.SettingsStorage
import validation3.NoParams

class GetTermsItemsUseCase @Inject constructor(
    internal val settingsStorage: SettingsStorage,
    private val dispatcherProvider: DispatcherProvider,
) : UseCaseUnary<NoParams, List<TermItem>>() {

    override suspend fun execute(params: NoParams): List<TermItem> {
        return withContext(dispatcherProvider.io()) {
            if (settingsStorage.showTermsServicePage) {
                getServiceTermsItems()
            } else {
                getSpecialTermsItems()
            }
        }
    }
}

/** The catalog's term texts from the settings saved last; empty before the first save. */
internal val SettingsStorage.products get() = settings?.staticData?.texts?.specialTerms.orEmpty()

/**
 * Service term texts from the saved settings; empty when any level of that chain is null.
 */
internal val SettingsStorage.services get() = settings?.staticData?.texts?.services.orEmpty()

/** The settings hold service terms to show beside the special terms. */
internal val SettingsStorage.showTermsServicePage get() = services.isNotEmpty()

private fun GetTermsItemsUseCase.getServiceTermsItems() = buildTermsItems(this)

/**
 * Keeps just ProductItem entries, so the items buildTermsItems makes from other kinds of term are
 * dropped when no service texts exist.
 */
private fun GetTermsItemsUseCase.getSpecialTermsItems() =
    buildTermsItems(this).filterIsInstance<TermItem.ProductItem>()
