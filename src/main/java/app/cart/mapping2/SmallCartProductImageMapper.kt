package app.cart.mapping2

import api.smallcart.ApiSmallCartProductImage
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProductImage

/**
 * Has no dependencies.
 */
class SmallCartProductImageMapper {
    /** An image needs both parts of its file name; without either there is none. */
    fun mapFromRemoteModel(apiModel: ApiSmallCartProductImage): SmallCartProductImage? {
        val withoutExt = apiModel.withoutExt ?: return null
        return SmallCartProductImage(withoutExt, apiModel.ext ?: return null)
    }
}
