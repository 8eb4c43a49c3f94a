/*
 * Extends the cart host contract with a setter for a nullable item updater.
 */
package app.tormelin

interface CartItemListener : TormeLinHost {
    fun setItemListener(listener: CartItemUpdater?)
}
