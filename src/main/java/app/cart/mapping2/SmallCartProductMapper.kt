package app.cart.mapping2

import api.smallcart.ApiSmallCartProduct
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToLong
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

/**
 * Groups the breadcrumb, image and unit mappers as private dependencies.
 */
class SmallCartProductMapper(
    private val breadcrumbMapper: SmallCartProductBreadcrumbMapper,
    private val imageMapper: SmallCartProductImageMapper,
    private val unitMapper: SmallCartProductUnitMapper,
) {
    /** Prices arrive in rubles and are kept in kopecks. */
    fun mapFromRemoteModel(apiModel: ApiSmallCartProduct): SmallCartProduct = SmallCartProduct(
        productGuid = apiModel.productGuid.stringOrEmpty(),
        productCode = apiModel.productCode?.toLongOrNull().longOrZero(),
        sectionCode = apiModel.sectionCode?.toLongOrNull().longOrZero(),
        title = apiModel.title.stringOrEmpty(),
        retailPrice = (apiModel.retailPrice.doubleOrZero() * 100.0).roundToLong(),
        price = (apiModel.price.doubleOrZero() * 100.0).roundToLong(),
        totalPrice = (apiModel.totalPrice.doubleOrZero() * 100.0).roundToLong(),
        isInWizart = apiModel.isInWizart,
        externalId = apiModel.externalId,
        breadcrumbs = apiModel.breadcrumbs.orEmpty().map(breadcrumbMapper::mapFromRemoteModel),
        image = apiModel.image?.let(imageMapper::mapFromRemoteModel),
        unit = apiModel.unit?.let(unitMapper::mapFromRemoteModel),
        qty = apiModel.qty.doubleOrZero(),
        isSelected = apiModel.isSelected.booleanOrDefault(false),
        hasSpecialTerms = apiModel.hasSpecialTerms.booleanOrDefault(false)
    )
}
