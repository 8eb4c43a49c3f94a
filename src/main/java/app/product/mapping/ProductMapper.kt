/*
 * Builds the domain Product from an API product, turning most missing scalar fields into zero,
 * false or an empty string and missing lists into empty lists. Nested parts go to injected
 * sub-mappers: categories, gift, unit titles, properties, prices, promos, checkout type, special
 * terms and remains. A null input still yields a Product, made of these defaults and whatever each
 * sub-mapper returns for null. Only calculationLink, remains, gift and plannedReceiptDate can stay
 * null.
 */
package app.product.mapping

import api.model4.ApiProduct
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.epochToLocalDate
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import common.mapper.PromoMapper
import ru.cynetro.petrovich.catalogcore.data.model.Product

/**
 * Holds no state beyond the nine sub-mappers it delegates to.
 */
class ProductMapper(
    private val shortCategoryMapper: ShortCategoryMapper,
    private val productGiftMapper: ProductGiftMapper,
    private val productUnitTitleFullMapper: ProductUnitTitleFullMapper,
    private val productPropertyMapper: ProductPropertyMapper,
    private val productPriceMapper: ProductPriceMapper,
    private val promoMapper: PromoMapper,
    private val productCheckoutTypeMapper: ProductCheckoutTypeMapper,
    private val productSpecialTermMapper: ProductSpecialTermMapper,
    private val productRemainsMapper: ProductRemainsMapper
) {
    /**
     * Section, checkout type, unit title full, price and priceAlt are mapped even when the API
     * value is null, so their result depends on how each sub-mapper treats null. Both price fields
     * share one price mapper, so a missing price becomes zero amounts. Remains and
     * plannedReceiptDate are mapped only when present.
     */
    fun map(
        apiProduct: ApiProduct?
    ) = Product(
        images = apiProduct?.images.orEmpty(),
        guid = apiProduct?.productGuid.stringOrEmpty(),
        code = apiProduct?.code.longOrZero(),
        title = apiProduct?.title.stringOrEmpty(),
        section = shortCategoryMapper.toShortCategory(apiProduct?.section),
        coverImage = apiProduct?.coverImage.stringOrEmpty(),
        breadcrumbs = apiProduct?.breadcrumbs?.map {
            // Breadcrumbs keep their order, and each one goes through the same category mapper as
            // section.
            shortCategoryMapper.toShortCategory(it)
        }.orEmpty(),
        assocBundles = apiProduct?.assocBundles?.map {
            // Associated bundles are converted the same way as breadcrumbs, keeping order, with an
            // empty list when absent.
            shortCategoryMapper.toShortCategory(it)
        }.orEmpty(),
        checkoutType = productCheckoutTypeMapper.toProductCheckoutType(apiProduct?.checkoutType),
        hasAltUnit = apiProduct?.hasAltUnit.booleanOrDefault(false),
        isService = apiProduct?.isService.booleanOrDefault(false),
        isActive = apiProduct?.isActive.booleanOrDefault(false),
        isCityDefined = apiProduct?.isCityDefined.booleanOrDefault(false),
        isInWizart = apiProduct?.isInWizart.booleanOrDefault(false),
        isMarked = apiProduct?.isMarked.booleanOrDefault(false),
        services = apiProduct?.services.orEmpty(),
        specialTerms = apiProduct?.specialTerms
            ?.map(productSpecialTermMapper::toProductSpecialTerm).orEmpty(),
        unitTitle = apiProduct?.unitTitle.stringOrEmpty(),
        unitRatio = apiProduct?.unitRatio.doubleOrZero(),
        unitRatioAlt = apiProduct?.unitRatioAlt.doubleOrZero(),
        unitTitleAlt = apiProduct?.unitTitleAlt.stringOrEmpty(),
        unitTitleFull = productUnitTitleFullMapper.toProductUnitTitleFull(
            apiProduct?.unitTitleFull
        ),
        weight = apiProduct?.weight.doubleOrZero(),
        properties = apiProduct?.properties?.map{ productPropertyMapper.map(it) }.orEmpty(),
        height = apiProduct?.height.doubleOrZero(),
        length = apiProduct?.length.doubleOrZero(),
        width = apiProduct?.width.doubleOrZero(),
        incrementStep = apiProduct?.incrementStep.doubleOrZero(),
        price = productPriceMapper.map(apiProduct?.price),
        priceAlt = productPriceMapper.map(apiProduct?.priceAlt),
        bonus = apiProduct?.bonus.doubleOrZero(),
        attributes = apiProduct?.attributes.orEmpty(),
        isNotInStock = apiProduct?.isNotInStock.booleanOrDefault(false),
        isInfiniteShelf = apiProduct?.isInfiniteShelf.booleanOrDefault(false),
        isSolitaryShipping = apiProduct?.isSolitaryShipping.booleanOrDefault(false),
        isGiftCertificate = apiProduct?.isGiftCertificate.booleanOrDefault(false),
        gift = productGiftMapper.map(apiProduct?.gift),
        promos = apiProduct?.promos?.map(promoMapper::toPromo).orEmpty(),
        supplyDays = apiProduct?.supplyDays.doubleOrZero(),
        calculationLink = apiProduct?.links?.calculation,
        remains = apiProduct?.remains?.let(productRemainsMapper::toProductRemains),
        plannedReceiptDate = apiProduct?.plannedReceiptDateTs?.toInt()?.let {
            // The timestamp is read as seconds and converted to Int first. Multiplying by 1000L
            // makes the product a Long, so the millisecond value cannot overflow Int; for example,
            // 60 becomes 60000 before it is turned into a local date.
            epochToLocalDate(it * 1000L)
        }
    )
}
