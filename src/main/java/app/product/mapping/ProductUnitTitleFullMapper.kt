/*
 * Builds the domain unit title from an optional API one, copying its three strings tvorit, vinit
 * and imenit.
 */
package app.product.mapping

import api.model4.ApiProductUnitTitleFull
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductUnitTitleFull

class ProductUnitTitleFullMapper {
    /**
     * A null input still returns an object, with every field passed through stringOrEmpty.
     */
    fun toProductUnitTitleFull(apiModel: ApiProductUnitTitleFull?): ProductUnitTitleFull =
        ProductUnitTitleFull(
            tvorit = apiModel?.tvorit.stringOrEmpty(),
            vinit = apiModel?.vinit.stringOrEmpty(),
            imenit = apiModel?.imenit.stringOrEmpty()
        )
}
