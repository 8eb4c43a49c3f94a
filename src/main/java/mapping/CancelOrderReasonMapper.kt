package mapping

import api.orders.DescribableValue
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason

class CancelOrderReasonMapper {

    /** A missing value becomes empty (the repository drops blank reasons), a missing flag false. */
    fun map(apiModel: DescribableValue): CancelOrderReason = CancelOrderReason(
        value = apiModel.value.stringOrEmpty(),
        isDescribable = apiModel.isDescribable.booleanOrDefault(false)
    )
}
