/*
 * Holds the state of the second onboarding page. It takes use cases for finding, storing and
 * reading a city and for the location-permission flag, plus the out-destinations that the dialog
 * listener navigates through. Nothing here calls those use cases; the class only declares
 * observable holders. One MutableLiveData backs several public names, and several events are
 * shared under two names each, so a value posted under one name reaches observers of its aliases.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewholder.SingleLiveEvent
import onboarding.ui.OnboardingOutDestinations
import app.providers.GetProfileUseCase
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.main.domain.SetOnboardingLocationPermissionShowUseCase
import ru.cynetro.petrovich.onboarding.domain.GetNearestCityUseCase
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.profile.domain.StoreLocalCityUseCase

class SecondOnboardingViewModel(
    val nearestCityUseCase: GetNearestCityUseCase,
    val storeLocalCityUseCase: StoreLocalCityUseCase,
    val getLocalCityUseCase: GetLocalCityUseCase,
    val onboardingOutDestinations: OnboardingOutDestinations,
    val getPermissionShownUseCase: GetProfileUseCase,
    val setOnboardingLocationPermissionShowUseCase: SetOnboardingLocationPermissionShowUseCase
) :
    BaseViewModel() {

    /**
     * Starts false and is publicly writable; nothing in this class changes it.
     */
    var permissionRequested = false

    /**
     * The private and public names refer to the same object, and because the public type is still
     * SingleLiveEvent, callers outside can post to it as well. The same holds for the next and
     * permission navigation events below.
     */
    private val _mainNavigation = SingleLiveEvent<Void>()
    val mainNavigation: SingleLiveEvent<Void> = _mainNavigation

    private val _skipNavigation = SingleLiveEvent<Void>()
    val skipNavigation: SingleLiveEvent<Void> = _skipNavigation


    /**
     * A single holder sits behind four public names. nearestCityLiveData keeps the mutable type,
     * so a value set through it is seen by observers of nearestCity, cityResult and
     * selectedCityResult.
     */
    private val _nearestCity = MutableLiveData<Result<CityShort>>()
    val nearestCity: LiveData<Result<CityShort>> = _nearestCity
    val nearestCityLiveData = _nearestCity
    val cityResult = nearestCity
    val selectedCityResult = nearestCity

    /** The page's one-off events; each pair is the same event, sent under one name and shown under the other. */
    val citySelectedEvent = SingleLiveEvent<Any?>()
    val finishOnboardingEvent = citySelectedEvent
    val locationPermissionEvent = SingleLiveEvent<Any?>()
    val showCantFindCityDialogEvent = locationPermissionEvent
    val permissionShownEvent = SingleLiveEvent<Any?>()
    val showSettingsEvent = permissionShownEvent
    /**
     * Unlike the three events above it, this one has no second name.
     */
    val requestPermissionEvent = SingleLiveEvent<Any?>()

    private val _nextNavigation = SingleLiveEvent<Void>()
    val nextNavigation: SingleLiveEvent<Void> = _nextNavigation

    private val _permissionNavigation = SingleLiveEvent<Void>()
    val permissionNavigation: SingleLiveEvent<Void> = _permissionNavigation

}
