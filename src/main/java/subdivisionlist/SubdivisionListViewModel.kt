/*
 * Backs the shops list: init loads the local city's support phone into supportPhoneLive, the
 * location prompt is recorded as shown once answered, a phone tap becomes a dial intent, and the
 * filter tap opens the filter screen with the filters, groups and shops as arrays. Commands go out
 * through BaseViewModel's navigate.
 */
package subdivisionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.intents.IntentFactory
import app.viewholder.SingleLiveEvent
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionsData
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.service.domain.SetSubdivisionsLocationPermissionShowUseCase
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.loadLocalCityPhone
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.setLocationPermissionShown
import subdivisions.GetProfileUseCase
import subdivisions.map.ActionSubdivisionsMapFragmentToTorlaNorFragment
import util.result.Result2

/** The shops list: the city's support phone above the shops, the location prompt, calls and the filter screen. */
class SubdivisionListViewModel(
    val getLocalCityUseCase: GetLocalCityUseCase,
    val getProfileUseCase: GetProfileUseCase,
    val setLocationPermissionShowUseCase: SetSubdivisionsLocationPermissionShowUseCase,
) : BaseViewModel() {
    val permissionGrantedEvent = SingleLiveEvent<Any?>()
    /**
     * The same object is exposed as requestLocationPermissionCommandLive, so a denial event
     * reaches the screen as a permission request.
     */
    val permissionDeniedEvent = SingleLiveEvent<Any?>()

    /** The prompt not yet shown: the screen asks for the location permission. */
    val requestLocationPermissionCommandLive: LiveData<Any?> = permissionDeniedEvent
    val goToAppSettingsCommandLive: LiveData<Any?> = SingleLiveEvent()

    /**
     * Written only here; the screen reads it through the read-only supportPhoneLive.
     */
    private val supportPhone = MutableLiveData<Result2<String?>>()
    val supportPhoneLive: LiveData<Result2<String?>> = supportPhone

    /**
     * Each call loads the phone again into supportPhone.
     */
    fun init() = launchLoadData(supportPhone, false) { loadLocalCityPhone() }

    fun onLocationPermissionResult() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { setLocationPermissionShown() }
    }

    /**
     * The number goes to the dial intent as given.
     */
    fun onPhoneClicked(phone: String) = navigate(IntentFactory.dialPhone(phone))

    /** Opens the filter screen on the shops' filters, as last applied here when there are any. */
    fun onFilterClicked(subdivisionsData: SubdivisionsData, filters: List<TorlaNor>?) = navigate(
        NavigationCommand.DirectionsCommand(
            ActionSubdivisionsMapFragmentToTorlaNorFragment(
                (filters ?: subdivisionsData.filter).toTypedArray(),
                subdivisionsData.filterGroups.toTypedArray(),
                subdivisionsData.subdivisions.toTypedArray(),
            ),
            null,
        )
    )
}
