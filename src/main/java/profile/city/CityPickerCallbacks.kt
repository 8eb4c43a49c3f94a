package profile.city

import app.viewholder.SingleLiveEvent
import cart.AnotherCityCartInfo
import util.result.Result2
import ru.cynetro.petrovich.profile.data.model.CityShort

/**
 * Picker callbacks: the other city's cart and city, and the code of the city the cart moved to.
 */
interface CityPickerCallbacks {
    fun selectCity(city: CityShort)
    fun deselectCity(city: CityShort)
    fun getCitiesFlow(): SingleLiveEvent<Result2<AnotherCityCartInfo>>

    fun getSelectedCityFlow(): SingleLiveEvent<Result2<String>>
}
