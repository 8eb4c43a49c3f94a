/*
 * Signs the user out on the server and then resets client state. This covers the shared local
 * logout, a refresh of review and product states, the favorites and compare caches, the card
 * binding, the selected cart company and the cached loyalty text. execute does the work in that
 * order. observe exposes the use case as a flow of Result2 through the base class's loadData.
 */
package ru.cynetro.petrovich.data.network

import auth.profile.ProfileAuthService
import app.compare.ClearCompareCacheUseCase
import favorites.ClearFavoritesCachesUseCase
import app.validation4.LoyaltyCardInfo
import validation3.NoParams
import kotlinx.coroutines.flow.Flow
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase
import app.usecases.Clearable
import app.usecases.ParamsFlowAction
import app.usecases.Refreshable
import app.usecases.ResettableAction

class LogoutUseCaseImpl(
    private val authRepository: ProfileAuthService,
    private val globalLocalLogoutUseCase: ResettableAction,
    private val fetchProfileExtraDataAfterSignIn: Refreshable,
    private val clearFavoritesCacheUseCase: ClearFavoritesCachesUseCase,
    private val clearCompareCacheUseCase: ClearCompareCacheUseCase,
    private val getCardBindingUseCase: GetCardBindingUseCase,
    private val clearCartSelectedCompanyUseCase: Clearable,
    private val loyaltyStatusMemoryCache: LoyaltyCardInfo,
) : UseCaseUnary<NoParams, Unit>(), ParamsFlowAction {
    override suspend fun execute(params: NoParams) {
        // Server logout runs first, so if it throws, none of the local cleanup below runs.
        authRepository.logout()
        globalLocalLogoutUseCase.perform()
        // The refresh runs after the local reset, so reloaded data is fetched with the user's
        // local state already cleared.
        fetchProfileExtraDataAfterSignIn.refresh()
        // These caches are cleared in place, so any other holder of the same cache objects also
        // sees them empty.
        clearFavoritesCacheUseCase.productsCache.cache.clear()
        clearFavoritesCacheUseCase.categoriesCache.cache.clear()
        clearCompareCacheUseCase.compareCacheProvider.cache.clear()
        getCardBindingUseCase.cardBinding = null
        clearCartSelectedCompanyUseCase.clear()
        // Only title and detail are reset, and the cache object itself stays in place.
        loyaltyStatusMemoryCache.apply {
            title = null
            detail = null
        }
    }

    override fun observe(params: NoParams): Flow<Result2<Unit>> {
        return loadData(params, null)
    }
}
