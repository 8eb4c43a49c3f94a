/*
 * Copies a kit entry's guid and quantity through the stringOrEmpty and doubleOrZero helpers and
 * needs no other objects.
 */
package app.cart.mapping2

import api.smallcart.ApiSmallCartAlnoBex
import app.numeric.doubleOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.cartcore.data.model.SmallCartAlnoBex

/**
 * Has no dependencies.
 */
class SmallCartAlnoBexMapper {
    fun mapFromRemoteModel(apiModel: ApiSmallCartAlnoBex): SmallCartAlnoBex =
        SmallCartAlnoBex(kitGuid = apiModel.kitGuid.stringOrEmpty(), qty = apiModel.qty.doubleOrZero())
}
