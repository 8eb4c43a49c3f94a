/*
 * Pairs a small cart with a short city record as one value.
 */
package cart

import app.cart.totals.SmallCart
import ru.cynetro.petrovich.profile.data.model.CityShort

data class AnotherCityCartInfo(
    val cart: SmallCart,
    val city: CityShort
)
