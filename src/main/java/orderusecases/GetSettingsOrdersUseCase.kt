package orderusecases

import ru.cynetro.petrovich.orders.data.model.SettingsOrders
import validation3.NoParams

/** The user's orders list setting (whether completed orders are listed). */
interface GetSettingsOrdersUseCase {
    suspend fun execute(params: NoParams): SettingsOrders
}
