/*
 * Declares the navigation command that opens a product by its numeric code.
 */
package app.cart.analogues

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface CartAnaloguesOutDestinations {

    fun openProduct(
        productCode: Long
    ): NavigationCommand.DeepLinkCommand

}
