/*
 * Backs the profile city picker. loadData reads the stored city, publishes it through city, and
 * notes whether the cached cart has no products before handing over to the base loading. A
 * selected city is saved at once when that cart is empty. Otherwise it is emitted on cityEvents so
 * the screen can ask about moving the cart. The cart picker callbacks go to the cart-relocate
 * delegate, and handleCityChanged runs the change-city use case before navigating.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cities.CitiesUseCase
import app.viewholder.SingleLiveEvent
import kotlinx.coroutines.launch
import profile.city.CityPickerCallbacks
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.eltatra.data.model.Cities
import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.data.model.CityTitleCase
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateViewModelDelegate
import ru.cynetro.petrovich.eltatra.presentation.city.base.BaseSelectCityViewModel
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.profile.domain.StoreCityUseCase
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileCartRelocateEvent
import ui.dialog2.ViewStateProvider
import validation3.NoParams
import validation3.HandleChangeCityUseCase

class ProfileSelectCityViewModel(
    private val getCitiesUseCase: CitiesUseCase,
    override val storeCityUseCase: StoreCityUseCase,
    private val getLocalCityUseCase: GetLocalCityUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val cartRelocateViewModelDelegate: CartRelocateViewModelDelegate,
    private val handleChangeCityUseCase: HandleChangeCityUseCase,
    private val outDestinations: ViewStateProvider
) : BaseSelectCityViewModel(), CityPickerCallbacks {

    private val mutableCity = MutableLiveData<City?>()
    val city: MutableLiveData<City?> = mutableCity

    private val mutableCityEvents = SingleLiveEvent<City>()
    val cityEvents: SingleLiveEvent<City> = mutableCityEvents

    /**
     * Holds whether the cached cart has no products and is set in loadData. It starts as true, so
     * a selection made before loadData is saved directly.
     */
    private var citiesEmpty = true

    init {
        // Cart relocations from this screen are reported as profile events built from the value
        // the delegate passes in.
        cartRelocateViewModelDelegate.analyticsEventFactory = { FbAmProfileCartRelocateEvent(it) }
    }

    override val citiesUseCase: CitiesUseCase get() = getCitiesUseCase

    override val validateUseCase: HandleChangeCityUseCase get() = handleChangeCityUseCase

    override suspend fun loadData(): Cities {
        val cityShort = getLocalCityUseCase.execute(NoParams).city
        // A stored CityShort is mapped with EMPTY title cases. If no city is stored, the result
        // is null.
        initialCity = if (cityShort == null) null else City(cityShort.title, cityShort.url, cityShort.code, CityTitleCase.EMPTY)
        selectedCity = initialCity
        // Setting value on a LiveData requires the main thread, so this suspend function must run
        // there.
        mutableCity.value = selectedCity
        // Example: a cached cart with zero products gives true, so later selections are saved at
        // once. A cart with one product gives false.
        citiesEmpty = getCachedCartUseCase.execute(NoParams).products.isEmpty()
        return super.loadData()
    }

    override fun onCitySelected(city: City) {
        selectedCity = city
        // Example: when citiesEmpty is false, choosing a city only stores it in selectedCity and
        // emits it, and nothing is saved here.
        if (citiesEmpty) saveSelectedCity() else mutableCityEvents.value = city
    }

    /** The cart is to move with the city: the chosen city's cart and the city are loaded first. */
    fun citySelected(cityCode: String, cityTitle: String) {
        cartRelocateViewModelDelegate.loadAnotherCityCartInfo(cityCode, cityTitle)
    }

    fun handleCityChanged() {
        viewModelScope.launch {
            // navigate runs only after execute returns. If execute throws, no navigation happens.
            handleChangeCityUseCase.execute(NoParams)
            navigate(outDestinations.viewState)
        }
    }

    /**
     * The picker callbacks from here on forward to the delegate, which also supplies the cart info
     * and relocate result flows.
     */
    override fun deselectCity(city: CityShort) {
        cartRelocateViewModelDelegate.deselectCity(city)
    }

    override fun getCitiesFlow() = cartRelocateViewModelDelegate.cartInfo

    override fun getSelectedCityFlow() = cartRelocateViewModelDelegate.relocateResult

    override fun selectCity(city: CityShort) {
        cartRelocateViewModelDelegate.selectCity(city)
    }
}
