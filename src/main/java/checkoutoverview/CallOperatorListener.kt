/*
 * Declares what a call-operator row reads: whether a call is selected, and the chosen call time.
 */
package checkoutoverview

import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant

interface CallOperatorListener {
    fun isCallSelected(): Boolean
    var callTimeVariant: CallTimeVariant?
}
