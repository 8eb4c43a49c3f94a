/*
 * Holds the delivery variants for the screen and publishes them as Result2 values through a
 * single-event LiveData. Callers set the user type and address with injectDependencies before
 * asking for variants. getDeliveryRfVariants then either publishes the list it was given or loads
 * the variants for the stored address through GetDeliveryPriceRfUseCase.
 */
package app.delivery.args

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2 as Result

class DeliveryVariantsRfViewModel(
    private val inDestinations: DeliveryVariantsRfDestinations,
    private val getDeliveryPriceRfUseCase: GetDeliveryPriceRfUseCase
) : BaseViewModel() {
    private val variantsLiveData = SingleLiveEvent<Result<List<DeliveryRfVariantsItem>>>()

    internal val variants: SingleLiveEvent<Result<List<DeliveryRfVariantsItem>>> = variantsLiveData

    internal var deliveryAddressParams: DeliveryAddressParams? = null

    /**
     * Stays UserType.FIZ until injectDependencies replaces it.
     */
    internal var userType: UserType = UserType.FIZ

    fun injectDependencies(userType: UserType, deliveryAddressParams: DeliveryAddressParams) {
        this.userType = userType
        this.deliveryAddressParams = deliveryAddressParams
    }

    /**
     * The variants handed over by the map are shown as they are; without them they are asked for
     * the delivery address (checkout/v2/delivery/price/rf).
     */
    fun getDeliveryRfVariants(variants: List<DeliveryRfVariantsItem>?) {
        // A non-null list, even an empty one, is published at once and skips the request.
        if (variants != null) {
            variantsLiveData.value = Result.success(variants)
            return
        }
        // If injectDependencies has not run or the params hold no address, the method returns
        // without publishing, so observers receive nothing.
        val address = deliveryAddressParams?.deliveryAddress ?: return
        launchLoadData(variantsLiveData, true) {
            // takeIf turns an empty address into null while the coordinates are always sent; for
            // example, an address of "" goes out as null. Only deliveryRfVariants is taken from
            // the response.
            getDeliveryPriceRfUseCase.execute(
                GetDeliveryPriceRfUseCase.Params(userType, address.coordinates, address.address.takeIf { it.isNotEmpty() })
            ).deliveryRfVariants
        }
    }
}
