package app.cart.models

import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

/** A cart product with its details and the group it was sorted into, for the cart's analytics. */
data class CartProductWrapper(
    val cartProduct: SmallCartProduct,
    val productDetails: ProductDetails,
    val accessibility: ProductAccessibility
)
