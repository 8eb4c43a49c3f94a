/*
 * Moves the cart to another city for a city picker. Selecting a city rewrites the destination
 * cart, and deselecting merges into it. Both actions then send analytics, store the city and run
 * the city-change handling, in that order, and publish the destination city code through
 * relocateState. loadAnotherCityCartInfo separately fills cartInfoState with the other city's cart
 * info. Both states are exposed under public names and through the CityPickerCallbacks getters.
 */
package ru.cynetro.petrovich.eltatra.presentation.cartrelocate

import app.viewholder.SingleLiveEvent
import cart.AnotherCityCartInfo
import profile.city.CityPickerCallbacks
import ru.cynetro.petrovich.cartcore.domain.CartRelocateUseCase
import ru.cynetro.petrovich.cartcore.domain.CartRelocateUseCase.CartAction
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.eltatra.domain.GetCartForAnotherCityAndCityInfoUseCase
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import util.result.Result2
import validation3.NoParams
import validation3.HandleChangeCityUseCase

class CartRelocateViewModelDelegate(
    private val getCartForAnotherCityAndCityInfoUseCase: GetCartForAnotherCityAndCityInfoUseCase,
    private val cartRelocateUseCase: CartRelocateUseCase,
    private val handleChangeCityUseCase: HandleChangeCityUseCase,
    private val analyticsManager: AnalyticsManager,
    private val storeLocalCityUseCase: StoreLocalCityUseCase
) : BaseViewModel(), CityPickerCallbacks {

    /**
     * Maps a city code to an event; if it is unset or returns null, nothing is tracked.
     */
    var analyticsEventFactory: ((String) -> BaseAnalyticsEvent?)? = null

    override fun selectCity(city: CityShort) {
        // The block ends with city.code, which fits the String payload of relocateState.
        launchLoadData(relocateState, true) {
            cartRelocateUseCase.execute(
                CartRelocateUseCase.Params(
                    cartAction = CartAction.REWRITE,
                    destinationCode = city.code
                )
            )
            analyticsEventFactory?.invoke(city.code)
                ?.also { analyticsManager.trackEvent(it) }
            storeLocalCityUseCase.execute(StoreLocalCityUseCase.Params(city))
            // Runs only after the city has been stored by the line above.
            handleChangeCityUseCase.execute(NoParams)
            city.code
        }
    }

    fun loadAnotherCityCartInfo(cityCode: String, rfCityTitle: String?) {
        launchLoadData(cartInfoState, true) {
            // A null title is passed on as an empty string.
            getCartForAnotherCityAndCityInfoUseCase.execute(GetCartForAnotherCityAndCityInfoUseCase.Params(cityCode, rfCityTitle.orEmpty()))
        }
    }

    override fun deselectCity(city: CityShort) {
        launchLoadData(relocateState, true) {
            cartRelocateUseCase.execute(
                CartRelocateUseCase.Params(
                    cartAction = CartAction.MERGE,
                    destinationCode = city.code,
                )
            )
            analyticsEventFactory?.invoke(city.code)
                ?.also { analyticsManager.trackEvent(it) }
            storeLocalCityUseCase.execute(StoreLocalCityUseCase.Params(city))
            handleChangeCityUseCase.execute(NoParams)
            city.code
        }
    }

    /**
     * Declared below the methods but initialized during construction, so it exists before any
     * callback can run.
     */
    private val cartInfoState: SingleLiveEvent<Result2<AnotherCityCartInfo>> = SingleLiveEvent()
    val cartInfo = cartInfoState
    /**
     * Hands the picker the same event instance as cartInfo.
     */
    override fun getCitiesFlow() = cartInfo

    private val relocateState: SingleLiveEvent<Result2<String>> = SingleLiveEvent()
    val relocateResult = relocateState
    /**
     * The same instance as relocateResult, so picker observers receive the relocated city code.
     */
    override fun getSelectedCityFlow() = relocateResult

}
