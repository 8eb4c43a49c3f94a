/*
 * Converts a nullable product details payload from the API into a ProductDetails model. Missing
 * scalars become empty strings, zeros or false, and missing lists become empty lists. Categories,
 * prices, promos, gifts, remains and similar nested parts go to the injected mappers.
 * Certificates, descriptions, videos and fast links are built inline. The mapper keeps no state
 * between calls, so one instance can map any number of payloads.
 */
package app.product.mapping

import api.model4.ApiProductDetails
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.epochToLocalDate
import app.numeric.listOrEmpty
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import common.mapper.PromoMapper
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificate
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificateFile
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLink
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLinkFilter
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLinkNavigation
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLinkType
import ru.cynetro.petrovich.catalogcore.data.model.Video

/**
 * Holds only the collaborator mappers passed in at construction. Each call to toProductDetails
 * reads them but never changes them.
 */
class ProductDetailsMapper2(
  private val shortCategoryMapper: ShortCategoryMapper,
  private val productGiftMapper: ProductGiftMapper,
  private val productUnitTitleFullMapper: ProductUnitTitleFullMapper,
  private val productPropertyMapper: ProductPropertyMapper,
  private val productPriceMapper: ProductPriceMapper,
  private val promoMapper: PromoMapper,
  private val productCheckoutTypeMapper: ProductCheckoutTypeMapper,
  private val productSpecialTermMapper: ProductSpecialTermMapper,
  private val videoMapper: ProductDescriptionMapperModule,
  private val productDescriptionMapper: ProductDescriptionHolder,
  private val productDescriptionItemMapper: ProductDescriptionItemMapper,
  private val productCertificateMapper: ProductCertificateMapper,
  private val productFastLinkMapper: ProductFastLinkMapper,
  private val productRemainsMapper: ProductRemainsMapper
) {
  /**
   * Accepts a null payload. Every field is read through a safe call, so null input still yields a
   * complete ProductDetails built from defaults and from whatever the delegated mappers return for
   * null.
   */
  fun toProductDetails(apiProductDetails: ApiProductDetails?): ProductDetails {
    // Inside with, this is the nullable payload, which is why each access below uses this?. rather
    // than a plain property read.
    return with(apiProductDetails) {
      // unitRatioAlt, unitTitleAlt, loanMonthlyPayment, calculationLink and plannedReceiptDate
      // stay nullable instead of defaulting. plannedReceiptDate treats the timestamp as seconds
      // and multiplies by 1000L before epochToLocalDate, so 1700000000 becomes 1700000000000
      // milliseconds.
      ProductDetails(
        images = this?.images.orEmpty(),
        guid = stringOrEmpty(this?.guid),
        code = longOrZero(this?.code),
        title = stringOrEmpty(this?.title),
        section = shortCategoryMapper.toShortCategory(this?.section),
        coverImage = stringOrEmpty(this?.coverImage),
        breadcrumbs = this?.breadcrumbs?.map { shortCategoryMapper.toShortCategory(it) }.orEmpty(),
        assocBundles = this?.assocBundles?.map { shortCategoryMapper.toShortCategory(it) }.orEmpty(),
        checkoutType = productCheckoutTypeMapper
          .toProductCheckoutType(this?.checkoutType),
        hasAltUnit = booleanOrDefault(this?.hasAltUnit, false),
        isService = booleanOrDefault(this?.isService, false),
        isActive = booleanOrDefault(this?.isActive, false),
        isCityDefined = booleanOrDefault(this?.isCityDefined, false),
        isInWizart = booleanOrDefault(this?.isInWizart, false),
        isMarked = booleanOrDefault(this?.isMarked, false),
        services = this?.services.orEmpty(),
        specialTerms = this?.specialTerms?.map { productSpecialTermMapper.toProductSpecialTerm(it) }.orEmpty(),
        unitTitle = stringOrEmpty(this?.unitTitle),
        unitRatio = doubleOrZero(this?.unitRatio),
        unitRatioAlt = this?.unitRatioAlt,
        unitTitleAlt = this?.unitTitleAlt,
        unitTitleFull = productUnitTitleFullMapper.toProductUnitTitleFull(this?.unitTitleFull),
        weight = doubleOrZero(this?.weight),
        properties = this?.properties?.map { productPropertyMapper.map(it) }.orEmpty(),
        height = doubleOrZero(this?.height),
        length = doubleOrZero(this?.length),
        width = doubleOrZero(this?.width),
        incrementStep = doubleOrZero(this?.incrementStep),
        price = productPriceMapper.map(this?.price),
        priceAlt = productPriceMapper.map(this?.priceAlt),
        bonus = doubleOrZero(this?.bonus),
        attributes = this?.attributes.orEmpty(),
        isNotInStock = booleanOrDefault(this?.isNotInStock, false),
        isInfiniteShelf = booleanOrDefault(this?.isInfiniteShelf, false),
        isSolitaryShipping = booleanOrDefault(this?.isSolitaryShipping, false),
        isGiftCertificate = booleanOrDefault(this?.isGiftCertificate, false),
        gift = productGiftMapper.map(this?.gift),
        promos = this?.promos?.map { promoMapper.toPromo(it) }.orEmpty(),
        supplyDays = doubleOrZero(this?.supplyDays),
        certificates = listOrEmpty(this?.certificates?.map {
          // Null entries are not filtered out. A null certificate becomes one with an empty type
          // and no files, and a null file becomes one with an empty url and ext. listOrEmpty turns
          // a missing certificate list into an empty list.
          ProductCertificate(
            type = stringOrEmpty(it?.type),
            files = listOrEmpty(it?.files?.map { apiFile ->
              ProductCertificateFile(
                url = stringOrEmpty(apiFile?.url),
                ext = stringOrEmpty(apiFile?.ext)
              )
            })
          )
        }),
        instructions = this?.instructions.orEmpty(),
        remains = productRemainsMapper.toProductRemains(this?.remains),
        descriptionNoHtml = this?.descriptionNoHtml.let { descriptionNoHtml ->
          ProductDescription(
            description = stringOrEmpty(descriptionNoHtml?.description),
            properties = (descriptionNoHtml?.properties
              .orEmpty().map {
                // descriptionNoHtml uses let rather than ?.let, so a ProductDescription is always
                // built, with an empty description and no properties when the source is missing.
                // Its items go through the item mapper held by productDescriptionMapper, while
                // extendedDescriptionNoHtml below uses the directly injected
                // productDescriptionItemMapper.
                productDescriptionMapper.productDescriptionItemMapper.toProductDescriptionItem(it)
              })
          )
        },
        extendedDescriptionNoHtml = this?.extendedDescriptionNoHtml?.map { productDescriptionItemMapper.toProductDescriptionItem(it) }.orEmpty(),
        videos = this?.videos?.map { apiVideo ->
          Video(preview = stringOrEmpty(apiVideo.preview), sizes = apiVideo.sizes ?: emptyMap())
        }.orEmpty(),
        loanMonthlyPayment = this?.loanMonthlyPayment,
        link = stringOrEmpty(this?.link),
        fastLinks = this?.fastLinks?.map { apiProductFastLink ->
          // Unknown link types fall back to a section link
          val type = productFastLinkMapper.fastLinkTypes[apiProductFastLink.type] ?: ProductFastLinkType.SECTION
          // navigation also uses let rather than ?.let, so every fast link gets a
          // ProductFastLinkNavigation. A missing navigation gives null sectionCode and brandSlug
          // and an empty filter list, and each filter with a missing key or values gets an empty
          // string or an empty list.
          ProductFastLink(
            type = type,
            image = stringOrEmpty(apiProductFastLink.image),
            title = stringOrEmpty(apiProductFastLink.title),
            description = stringOrEmpty(apiProductFastLink.description),
            navigation = apiProductFastLink.navigation.let { navigationApi ->
              ProductFastLinkNavigation(
                sectionCode = navigationApi?.sectionCode,
                brandSlug = navigationApi?.brandSlug,
                filters = navigationApi?.filters?.map { filter ->
                  ProductFastLinkFilter(
                    key = stringOrEmpty(filter?.key),
                    values = filter?.values.orEmpty()
                  )
                }.orEmpty()
              )
            }
          )
        }.orEmpty(),
        hasAnalogues = booleanOrDefault(this?.hasAnalogues, false),
        hasProgramOfDeliveryOnTime = booleanOrDefault(this?.hasProgramOfDeliveryOnTime, false),
        calculationLink = this?.links?.calculation,
        plannedReceiptDate = this?.plannedReceiptDateTs?.let { epochToLocalDate(it.toInt() * 1000L) }
      )
    }
  }
}
