package profile.city

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.profile.data.model.CityShort

/**
 * Picker callbacks; both event getters return untyped SingleLiveEvent instances.
 */
interface CityPickerCallbacks {
    fun selectCity(city: CityShort)
    fun deselectCity(city: CityShort)
    fun getCitiesFlow(): SingleLiveEvent<*>

    fun getSelectedCityFlow(): SingleLiveEvent<*>
}
