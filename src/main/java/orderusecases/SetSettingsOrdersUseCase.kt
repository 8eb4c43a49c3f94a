package orderusecases

import ru.cynetro.petrovich.orders.data.model.SettingsOrders

/** Stores the user's orders list setting. */
interface SetSettingsOrdersUseCase {
    class Params(val orders: SettingsOrders)

    suspend fun execute(params: Params)
}
