/*
 * Assembles a domain Product from an API product card. Plain fields are copied with
 * null-to-default helpers. Nested parts, such as categories, checkout type, special terms, unit
 * titles, properties, prices, promos and remains, go to injected mappers. Most of those mappers
 * receive the card's field even when it is null. Lists and remains are mapped only when present.
 * The planned receipt date arrives as epoch seconds and is converted to a date.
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
 * The eight injected mappers are the only state. toProduct therefore derives its result solely
 * from its argument and these mappers, and repeated calls with the same card go through the same
 * path.
 */
class ProductMapper2(
    private val shortCategoryMapper: ShortCategoryMapper,
    private val productUnitTitleFullMapper: ProductUnitTitleFullMapper,
    private val productPropertyMapper: ProductPropertyMapper,
    private val productPriceMapper: ProductPriceMapper,
    private val promoMapper: PromoMapper,
    private val productCheckoutTypeMapper: ProductCheckoutTypeMapper,
    private val productSpecialTermMapper: ProductSpecialTermMapper,
    private val productRemainsMapper: ProductRemainsMapper
) {

    /**
     * A null card still yields a Product: strings empty, lists empty, numbers 0.0 or 0, flags
     * false. remains, calculationLink and plannedReceiptDate stay null, and gift is always
     * null here.
     */
    fun toProduct(productCard: ApiProduct?): Product {
        // section, checkoutType, unitTitleFull, price and priceAlt are passed straight to their
        // mappers, even when the card or field is null. Their values here are whatever those
        // mappers return for null. breadcrumbs and assocBundles both reuse shortCategoryMapper,
        // and price and priceAlt both go through productPriceMapper.
        return Product(
            images = productCard?.images ?: emptyList(),
            guid = productCard?.productGuid.stringOrEmpty(),
            code = productCard?.code.longOrZero(),
            title = productCard?.title.stringOrEmpty(),
            section = shortCategoryMapper.toShortCategory(productCard?.section),
            coverImage = productCard?.coverImage.stringOrEmpty(),
            breadcrumbs = productCard?.breadcrumbs
                ?.map { category ->
                    shortCategoryMapper.toShortCategory(category)
                } ?: emptyList(),
            assocBundles = productCard?.assocBundles
                ?.map { category ->
                    shortCategoryMapper.toShortCategory(category)
                } ?: emptyList(),
            checkoutType = productCheckoutTypeMapper.toProductCheckoutType(productCard?.checkoutType),
            hasAltUnit = productCard?.hasAltUnit.booleanOrDefault(false),
            isService = productCard?.isService.booleanOrDefault(false),
            isActive = productCard?.isActive.booleanOrDefault(false),
            isCityDefined = productCard?.isCityDefined.booleanOrDefault(false),
            isInWizart = productCard?.isInWizart.booleanOrDefault(false),
            isMarked = productCard?.isMarked.booleanOrDefault(false),
            services = productCard?.services ?: emptyList(),

            specialTerms = productCard?.specialTerms
                ?.map { productSpecialTerm ->
                    productSpecialTermMapper.toProductSpecialTerm(productSpecialTerm)
                } ?: emptyList(),

            unitTitle = productCard?.unitTitle.stringOrEmpty(),
            unitRatio = productCard?.unitRatio.doubleOrZero(),
            unitRatioAlt = productCard?.unitRatioAlt.doubleOrZero(),
            unitTitleAlt = productCard?.unitTitleAlt.stringOrEmpty(),
            unitTitleFull = productUnitTitleFullMapper.toProductUnitTitleFull(productCard?.unitTitleFull),
            weight = productCard?.weight.doubleOrZero(),

            properties = productCard?.properties
                ?.map { v ->
                    productPropertyMapper.map(v)
                } ?: emptyList(),

            height = productCard?.height.doubleOrZero(),
            length = productCard?.length.doubleOrZero(),
            width = productCard?.width.doubleOrZero(),
            incrementStep = productCard?.incrementStep.doubleOrZero(),
            price = productPriceMapper.map(productCard?.price),
            priceAlt = productPriceMapper.map(productCard?.priceAlt),
            bonus = productCard?.bonus.doubleOrZero(),
            attributes = productCard?.attributes ?: emptyList(),
            isNotInStock = productCard?.isNotInStock.booleanOrDefault(false),
            isInfiniteShelf = productCard?.isInfiniteShelf.booleanOrDefault(false),
            isSolitaryShipping = productCard?.isSolitaryShipping.booleanOrDefault(false),
            isGiftCertificate = productCard?.isGiftCertificate.booleanOrDefault(false),
            gift = null,
            promos = productCard?.promos
                ?.map { promo ->
                    promoMapper.toPromo(promo)
                } ?: emptyList(),

            supplyDays = productCard?.supplyDays.doubleOrZero(),
            calculationLink = productCard?.links?.calculation,
            remains = productCard?.remains
                ?.let { productRemains ->
                    productRemainsMapper.toProductRemains(productRemains)
                },

            plannedReceiptDate = productCard?.plannedReceiptDateTs
                ?.let { epochSeconds ->
                    val unixMillis = epochSeconds * 1000L

                    // The seconds are scaled to milliseconds before conversion. For example, 86400
                    // becomes 86,400,000, one day after the epoch. The multiplier is a Long, so
                    // the product is a Long.
                    unixMillis.epochToLocalDate()
                },

        )
    }

}
