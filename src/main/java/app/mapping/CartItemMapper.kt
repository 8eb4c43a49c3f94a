package app.mapping

import api.orders.QrcPayload

/**
 * Holds no state, so creating it needs no dependencies.
 */
class CartItemMapper {

    /** The payment link of a registered fast payment; empty when the backend sent none. */
    fun map(source: QrcPayload?): String = source?.payLoad.orEmpty()
}
