package ru.cynetro.petrovich.cart.presentation.checkout.delivery.address

import androidx.lifecycle.MutableLiveData as H_2
import app.checkout.delivery.CheckAvailableRfAddressResult
import app.checkout.delivery.CheckoutDeliveryInDestinations
import checkout.CheckoutDeliveryOutDestinations
import app.geo2.GeoPointRepository
import app.intents.IntentFactory
import app.location.LocationSource
import app.location2.GeoRepository
import app.viewholder.SingleLiveEvent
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

/**
 * City picker callbacks are delegated to cartRelocateViewModelDelegate, which also backs the city
 * and relocation streams the base map reads.
 */
class CheckoutDeliveryMapViewModel(
    private val inDestinations: CheckoutDeliveryInDestinations,
    private val outDestinations: CheckoutDeliveryOutDestinations,
    private val intentHelper: IntentFactory,
    private val geoCodingRepository: GeoRepository,
    private val checkoutDeliveryRepository: GeoPointRepository,
    private val cartRelocateViewModelDelegate: CartRelocateViewModelDelegate,
    private val locationProvider: LocationSource,
    private val getDeliveryPriceRfUseCase: GetDeliveryPriceRfUseCase
) : BaseDeliveryMapViewModel(), CityPickerCallbacks by cartRelocateViewModelDelegate {

    /**
     * Read on every availability and price request, so set it before those calls; it defaults to
     * FIZ.
     */
    var userType = UserType.FIZ

    private val _unitEvent: H_2<Result2<Unit>> = H_2()
    val unitEvent: H_2<Result2<Unit>> = _unitEvent

    private val _deliveryCheckResult = SingleLiveEvent<Result2<DeliveryAddressCheckResult>>()
    val deliveryCheckResult = _deliveryCheckResult

    private val _deliveryPrice = SingleLiveEvent<Result2<CheckAvailableRfAddressResult>>()
    val deliveryPrice = _deliveryPrice

    private val _loadingFlag = SingleLiveEvent<Unit>()
    val loadingFlag = _loadingFlag

    init {
        // Set in init so that every relocate event the delegate raises is reported as a checkout
        // event.
        cartRelocateViewModelDelegate.analyticsEventFactory = { source ->
            FbAmCheckoutCartRelocateEvent(source)
        }
    }

    override fun getMapRepository(): IntentFactory {
        return intentHelper
    }

    override fun getGeocoder(): GeoRepository {
        return geoCodingRepository
    }

    override fun getUserLocationProvider(): LocationSource {
        return locationProvider
    }

    /**
     * The base map takes its city list from the delegate's cart info.
     */
    override fun getCitiesFlow(): SingleLiveEvent<*> {
        return cartRelocateViewModelDelegate.cartInfo
    }

    /**
     * The delegate's relocation result stands in as the selected-city stream.
     */
    override fun getSelectedCityFlow(): SingleLiveEvent<*> {
        return cartRelocateViewModelDelegate.relocateResult
    }

    private fun showAddressAt(address: Address, zoom: Float) {
        showAddress(address, zoom)
    }

    private suspend fun checkDeliveryAvailability(
        address: Address,
        params: DeliveryAddressParams
    ): DeliveryAddressCheckResult {
        val result = checkoutDeliveryRepository.fetchUserInfo(address.coordinates, userType)
        // Only an available address without free delivery is treated as forbidden; every other
        // case, including unavailable, gives Success with the raw availability flag.
        return if (result.isAvailable && !result.isFreeDelivery)
            DeliveryAddressCheckResult.ForbiddenRegion
        else
            DeliveryAddressCheckResult.Success(
                params = params,
                deliveryCheckoutPrice = result,
                available = result.isAvailable
            )
    }


    private suspend fun fetchDeliveryPrice(
        address: Address,
        params: DeliveryAddressParams
    ): CheckAvailableRfAddressResult {
        // An empty address text is sent as no text at all
        val addressText = address.addressText.takeIf { it.isNotEmpty() }
        val args = GetDeliveryPriceRfUseCase.Params(
            userType,
            address.coordinates,
            addressText
        )
        // The caller's params travel with the price so the receiver knows which address it belongs
        // to.
        return CheckAvailableRfAddressResult(params, getDeliveryPriceRfUseCase.execute(args))
    }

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
     * zoom applies to a found address; defaultZoom applies only when the location lookup returns
     * nothing.
     */
    private suspend fun initLocation(zoom: Float, location: MapData, defaultZoom: Float) {
        val addresses = geoCodingRepository.getCurrentLocation()

        if (addresses.isNotEmpty()) {
            showAddress(addresses.first(), zoom)
        } else {
            // No known address: fall back to the map's center point
            moveCamera(location.centerCoordinates, true, defaultZoom)
        }
    }
}
