package app.delivery.args

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.domain.checkout.GetDeliveryPriceRfUseCase
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2 as Result

internal class DeliveryVariantsRfViewModel(
    private val inDestinations: DeliveryVariantsRfDestinations,
    private val getDeliveryPriceRfUseCase: GetDeliveryPriceRfUseCase
) : BaseViewModel() {
    private val variantsLiveData = SingleLiveEvent<Result<List<DeliveryRfVariantsItem>>>()

    /**
     * This is the same object as variantsLiveData, not a copy.
     */
    internal val variants: SingleLiveEvent<Result<List<DeliveryRfVariantsItem>>> = variantsLiveData

    /**
     * Stays null until a caller supplies it.
     */
    internal var deliveryAddressParams: DeliveryAddressParams? = null

    /**
     * FIZ is used until a caller sets another type.
     */
    internal var userType: UserType = UserType.FIZ
}
