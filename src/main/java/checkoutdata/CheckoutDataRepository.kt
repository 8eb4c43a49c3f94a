package checkoutdata

import checkout.items.MakeOrderData
import checkout.params.MakeOrderRequest
import ru.cynetro.petrovich.commoncore.data.model.UserType

/**
 * Places an order in a city (siteID) from the overview's choices (MakeOrderRepositoryImpl).
 */
interface CheckoutDataRepository {
    suspend fun makeOrder(userType: UserType, siteID: String, makeOrderParams: MakeOrderRequest): MakeOrderData
}
