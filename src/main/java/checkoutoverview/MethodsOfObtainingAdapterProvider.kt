package checkoutoverview

import javax.inject.Provider
import ru.cynetro.petrovich.cart.presentation.checkout.overview.content.CheckoutMethodsOfObtainingAdapter

/** Gives each window-service row of the overview its own adapter of the methods of obtaining. */
object MethodsOfObtainingAdapterProvider {
    object Default : Provider<CheckoutMethodsOfObtainingAdapter> {
        override fun get() = CheckoutMethodsOfObtainingAdapter()
    }
}
