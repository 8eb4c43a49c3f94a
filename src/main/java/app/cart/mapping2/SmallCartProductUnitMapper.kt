/*
 * Copies a unit's isFloat flag and maps its word forms with the word-forms mapper only when they
 * are present. Absent word forms stay null.
 */
package app.cart.mapping2

import api.smallcart.ApiSmallCartProductUnit
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProductUnit

/**
 * Takes the word-forms mapper as its only dependency.
 */
class SmallCartProductUnitMapper(
    private val unitWordFormsMapper: SmallCartProductUnitWordFormsMapper,
) {
    fun mapFromRemoteModel(apiModel: ApiSmallCartProductUnit): SmallCartProductUnit = SmallCartProductUnit(
        isFloat = apiModel.isFloat,
        wordForms = apiModel.wordForms?.let(unitWordFormsMapper::mapFromRemoteModel)
    )
}
