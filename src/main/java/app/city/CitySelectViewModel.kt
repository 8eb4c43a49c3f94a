/*
 * Plugs the injected city use cases into the shared city-selection base screen and keeps a flag
 * telling the screen whether a city has been chosen.
 */
package app.city

import androidx.lifecycle.MutableLiveData
import cities.CitiesUseCase
import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.presentation.city.base.BaseSelectCityViewModel
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.profile.domain.StoreCityUseCase
import validation3.HandleChangeCityUseCase

class CitySelectViewModel(
    private val getCitiesUseCase: CitiesUseCase,
    override val storeCityUseCase: StoreCityUseCase,
    getLocalCityUseCase: GetLocalCityUseCase,
    private val handleChangeCityUseCase: HandleChangeCityUseCase
) : BaseSelectCityViewModel() {

    /**
     * Starts false, so the screen has no city chosen until onCitySelected runs.
     */
    private val hasCity = MutableLiveData(false)
    val hasCityLiveData: MutableLiveData<Boolean> = hasCity

    override val citiesUseCase: CitiesUseCase get() = getCitiesUseCase
    /**
     * Stores the choice in the base class's selectedCity first, then raises the flag that
     * observers of hasCityLiveData see.
     */
    override fun onCitySelected(city: City) {
        selectedCity = city
        hasCity.value = city != null
    }

    override val validateUseCase: HandleChangeCityUseCase get() = handleChangeCityUseCase
}
