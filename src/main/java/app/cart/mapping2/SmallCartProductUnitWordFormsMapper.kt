/*
 * Copies a product unit's three word forms (short, vinit, tvorit) from the API model, and each
 * missing form becomes an empty string, so the result holds no nulls.
 */
package app.cart.mapping2

import api.smallcart.ApiSmallCartProductUnitWordForms
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProductUnitWordForms

class SmallCartProductUnitWordFormsMapper {
    fun mapFromRemoteModel(apiModel: ApiSmallCartProductUnitWordForms): SmallCartProductUnitWordForms =
        SmallCartProductUnitWordForms(
            short = apiModel.short.stringOrEmpty(),
            vinit = apiModel.vinit.stringOrEmpty(),
            tvorit = apiModel.tvorit.stringOrEmpty()
        )
}
