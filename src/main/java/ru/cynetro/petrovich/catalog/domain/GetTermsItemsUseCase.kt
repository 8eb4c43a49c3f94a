package ru.cynetro.petrovich.catalog.domain

import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import storage.ProfileCache
import validation3.NoParams

class GetTermsItemsUseCase @Inject constructor(
    private val settingsStorage: ProfileCache,
    private val dispatcherProvider: DispatcherProvider,
) : UseCaseUnary<NoParams, List<TermsItem>>() {

    /**
     * Runs on the IO dispatcher. The showTermsServicePage flag picks service items; otherwise
     * special-term items are returned.
     */
    override suspend fun execute(params: NoParams): List<TermsItem> {
        return withContext(dispatcherProvider.io()) {
            if (settingsStorage.showTermsServicePage) {
                getServiceTermsItems()
            } else {
                getSpecialTermsItems()
            }
        }
    }
}
