/*
 * Drives the checkout map screen where a delivery address is chosen and checked. On start,
 * initLocation decides where the map points. Later, checkDeliveryAddress reads the address held in
 * the base class's state and either asks the use case for inter-city variant prices or asks the
 * geo repository about availability, posting each outcome to its own single-shot event. City
 * picking for moving the cart goes to a shared delegate, whose flows also feed the base class's
 * city lists. The base class also gets its intent factory, geocoder and location source through
 * the overrides below.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.address

import androidx.lifecycle.MutableLiveData
import app.checkout.delivery.CheckAvailableRfAddressResult
import app.checkout.delivery.CheckoutDeliveryInDestinations
import checkout.CheckoutDeliveryOutDestinations
import app.geo2.GeoPointRepository
import app.intents.IntentFactory
import app.location.LocationSource
import app.location2.GeoRepository
import app.viewholder.SingleLiveEvent
import app.delivery.DeliveryPrice
import cart.AnotherCityCartInfo
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import delivery.map.MapData
import profile.city.CityPickerCallbacks
import ru.cynetro.petrovich.calculator.presentation.base.BaseDeliveryMapViewModel
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateViewModelDelegate
import ru.cynetro.petrovich.profile.data.model.CityShort
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutCartRelocateEvent
import util.result.Result2

class CheckoutDeliveryMapViewModel(
    val directions: CheckoutDeliveryInDestinations,
    val relocateNavigation: CheckoutDeliveryOutDestinations,
    private val intentHelper: IntentFactory,
    private val geoCodingRepository: GeoRepository,
    private val checkoutDeliveryRepository: GeoPointRepository,
    private val cartRelocateViewModelDelegate: CartRelocateViewModelDelegate,
    private val locationProvider: LocationSource,
    private val getDeliveryPriceRfUseCase: GetDeliveryPriceRfUseCase
) : BaseDeliveryMapViewModel(), CityPickerCallbacks by cartRelocateViewModelDelegate {

    /**
     * Sent with both the availability check and the price request, so it must be set before
     * checkDeliveryAddress runs; it is FIZ until then.
     */
    var userType = UserType.FIZ

    private val _unitEvent: MutableLiveData<Result2<Unit>> = MutableLiveData()
    /**
     * Exposes the same mutable object, not a read-only view, so outside code can also post to it.
     */
    val unitEvent: MutableLiveData<Result2<Unit>> = _unitEvent

    private val _deliveryCheckResult = SingleLiveEvent<Result2<DeliveryAddressCheckResult>>()
    val deliveryCheckResult = _deliveryCheckResult

    private val _deliveryPrice = SingleLiveEvent<Unit>()
    val deliveryPrice = _deliveryPrice

    private val _loadingFlag = SingleLiveEvent<Result2<CheckAvailableRfAddressResult>>()
    val loadingFlag = _loadingFlag

    init {
        // Makes the delegate build its relocation analytics events as checkout events, so this has
        // to happen before any relocation call reaches the delegate.
        cartRelocateViewModelDelegate.analyticsEventFactory = { source ->
            FbAmCheckoutCartRelocateEvent(source)
        }
    }

    override val intentFactory: IntentFactory
        get() = intentHelper

    override val geocoder: GeoRepository
        get() = geoCodingRepository

    override val userLocationProvider: LocationSource
        get() = locationProvider

    /**
     * The base class reads city lists from the delegate's cart info, so both share one source.
     */
    override fun getCitiesFlow(): SingleLiveEvent<Result2<AnotherCityCartInfo>> {
        return cartRelocateViewModelDelegate.cartInfo
    }

    override fun getSelectedCityFlow(): SingleLiveEvent<Result2<String>> {
        return cartRelocateViewModelDelegate.relocateResult
    }

    private fun showAddressAt(address: Address, zoom: Float) {
        showAddress(address, zoom)
    }

    /**
     * Maps the repository's price to a result: available and not free gives ForbiddenRegion. Every
     * other combination, including not available, gives Success with the price and its
     * availability flag.
     */
    private suspend fun checkDeliveryAvailability(
        address: Address,
        params: DeliveryAddressParams
    ): DeliveryAddressCheckResult {
        val result = checkoutDeliveryRepository.fetchUserInfo(address.coordinates, userType) as DeliveryPrice
        return if (result.isAvailable && !result.isFreeDelivery)
            DeliveryAddressCheckResult.ForbiddenRegion
        else
            DeliveryAddressCheckResult.Success(
                params = params,
                deliveryCheckoutPrice = result,
                available = result.isAvailable
            )
    }


    /**
     * Wraps the use case's answer together with the params, so the observer of loadingFlag gets
     * both the chosen address and its variants.
     */
    private suspend fun fetchDeliveryPrice(
        address: Address,
        params: DeliveryAddressParams
    ): CheckAvailableRfAddressResult {
        // An empty address text is sent as no text at all
        val addressText = address.address.takeIf { it.isNotEmpty() }
        // Arguments are positional: user type, then coordinates, then the optional address text.
        val args = GetDeliveryPriceRfUseCase.Params(
            userType,
            address.coordinates,
            addressText
        )
        return CheckAvailableRfAddressResult(params, getDeliveryPriceRfUseCase.execute(args))
    }

    /**
     * The address chosen before; else the user's place when the location may be used; else the last address
     * delivered to, or the map's centre.
     */
    fun initLocation(mapData: MapData, isLocationGranted: Boolean, address: Address?) = launchLoadData(_unitEvent, true) {
        // The branches are tried in order, so a given address wins even when location is granted;
        // for example, address present and permission granted shows that address at zoom 16.
        when {
            address != null -> showAddressAt(address, ADDRESS_ZOOM)
            isLocationGranted -> findUserLocation(ADDRESS_ZOOM)
            else -> initLocation(ADDRESS_ZOOM, mapData, mapData.zoom)
        }
    }

    /**
     * Checks the address under the pin, keeping the foreman and comment chosen before: in the inter-city
     * checkout its variants' prices, else whether and how it is delivered to. Without an address there is no
     * price to compute.
     */
    fun checkDeliveryAddress(isRfRegion: Boolean, deliveryParams: DeliveryAddressParams?) {
        // With no successful address in state, the elvis posts Unit on deliveryPrice and returns
        // at once, so neither check is started.
        val address = (state.value?.addressResult as? Result2.Success)?.data ?: return _deliveryPrice.setValue(Unit)
        // Builds the params from the current pin address and carries over only foreman and driver
        // comment; with null deliveryParams both become null.
        val params = DeliveryAddressParams(address, deliveryParams?.foreman, deliveryParams?.driverComment)
        // The two branches post to different events, so a screen must observe loadingFlag for
        // inter-city results and deliveryCheckResult for local ones.
        if (isRfRegion) {
            launchLoadData(_loadingFlag, true) { fetchDeliveryPrice(address, params) }
        } else {
            launchLoadData(_deliveryCheckResult, true) { checkDeliveryAvailability(address, params) }
        }
    }

    fun openDeliveryMethodsRf(variants: List<DeliveryRfVariantsItem>) =
        navigate(NavigationCommand.DirectionsCommand(directions.actionToDeliveryMethodsRf(variants), null))

    fun relocateToCity(cityCode: String, url: String?) {
        cartRelocateViewModelDelegate.loadAnotherCityCartInfo(cityCode, url)
    }

    override fun selectCity(city: CityShort) {
        cartRelocateViewModelDelegate.selectCity(city)
    }

    override fun deselectCity(city: CityShort) {
        cartRelocateViewModelDelegate.deselectCity(city)
    }

    /**
     * Shows the first address the geocoder returns at the given zoom. If there is none, it
     * geocodes the map's centre at the map's own zoom, not at ADDRESS_ZOOM.
     */
    private suspend fun initLocation(zoom: Float, location: MapData, defaultZoom: Float) {
        val addresses = geoCodingRepository.getCurrentLocation()

        if (addresses.isNotEmpty()) {
            showAddress(addresses.first(), zoom)
        } else {
            // No known address: fall back to the map's center point
            geocodeCoordinates(location.centerCoordinates, true, defaultZoom)
        }
    }

    private companion object {
        /**
         * Zoom used both for a given address and for the user's found location.
         */
        const val ADDRESS_ZOOM = 16f
    }
}
