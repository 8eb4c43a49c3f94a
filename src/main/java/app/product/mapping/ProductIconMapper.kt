/*
 * Maps the API icon to the domain icon by constant name; an unknown name throws.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.model.ProductIcon
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductIcon

class ProductIconMapper {

    fun toProductIcon(apiModel: ApiProductIcon): ProductIcon = ProductIcon.valueOf(apiModel.name)
}
