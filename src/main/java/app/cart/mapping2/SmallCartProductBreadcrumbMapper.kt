/*
 * Maps a breadcrumb's title through stringOrEmpty and passes externalId on unchanged; the product
 * mapper calls it once for each breadcrumb.
 */
package app.cart.mapping2

import api.smallcart.ApiSmallCartProductBreadcrumb
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProductBreadcrumb

/**
 * Has no dependencies.
 */
class SmallCartProductBreadcrumbMapper {
    fun mapFromRemoteModel(apiModel: ApiSmallCartProductBreadcrumb): SmallCartProductBreadcrumb =
        SmallCartProductBreadcrumb(title = apiModel.title.stringOrEmpty(), externalId = apiModel.externalId)
}
