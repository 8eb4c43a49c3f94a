package app.cart.mapping2

import app.checkout.api.LiftingInfoDto
import app.lifting.LiftingInfo
import app.lifting.ProductGroup
import app.lifting.ProductItem

/**
 * The lifting price answer: its error text, price, time and the groups of products it counts.
 */
class ProductsMapper {
    fun map(dto: LiftingInfoDto): LiftingInfo = LiftingInfo(
        dto.errorText.orEmpty(),
        dto.liftingPrice,
        dto.liftingTime?.title.orEmpty(),
        ArrayList(dto.liftingLimits.orEmpty().map { group ->
            ProductGroup(group.title.orEmpty(), ArrayList(group.products.orEmpty().map {
                ProductItem(it.title.orEmpty(), it.position ?: 0, it.description)
            }))
        })
    )
}
