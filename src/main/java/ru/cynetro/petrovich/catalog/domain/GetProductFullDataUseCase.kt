/*
 * Gathers everything a product page needs in a single suspend call. It launches parallel loads of
 * the product's full info, review and question widgets, customer photos, terms, kits, analogues
 * and marketing recommendations, then waits for the full info to start the associated-products
 * load and run the payment lookup. Each optional load catches exceptions, logs them and falls back
 * to null or Failure, whereas a failure in the full-info load propagates and, under
 * coroutineScope, cancels its siblings. The awaited results are turned into recommendation groups,
 * a product-view analytics event and a filtered term list, then packed into Result.
 */
package ru.cynetro.petrovich.catalog.domain

import app.catalog.domain.ProductsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.ErrorLogger
import app.numeric.approxEquals
import validation3.NoParams
import app.orders.data.LoanInfo
import app.product.group.ProductGroup
import catalog.models.SearchTag
import app.catalog.model.RecommendationProductsGroup
import app.catalog.model.RecommendationProductsGroup.SimpleRecommendationProductsGroup
import app.catalog.model.RecommendationProductsGroup.TaggedProductsGroup
import app.catalog.model.ReviewsResult
import app.catalog.model.TermItem
import app.resources.ResourceProvider
import ru.cynetro.petrovich.catalog.R.string
import ru.cynetro.petrovich.catalogcore.data.model.MarketingEntitiesDataId
import ru.cynetro.petrovich.catalogcore.data.model.ProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.domain.GetProductPhotosUseCase
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbProductViewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductOrCategoryId
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

/**
 * Combines several use cases and repositories into one unary use case; getProductsAnalogueUseCase
 * is a ProductsRepository whose fetchProducts supplies the analogues, and paymentRepository is
 * queried directly rather than through a use case.
 */
class GetProductFullDataUseCase(
    private val getProductDetailsUseCase: GetProductUseCase,
    private val getProductDetailsWidgetsDataUseCase: GetProductDetailsWidgetsDataUseCase,
    private val getProductPhotosUseCase: GetProductPhotosUseCase,
    private val getTermsItemsUseCase: GetTermsItemsUseCase,
    private val getProductKitsUseCase: GetProductKitsUseCase,
    private val getProductsAssocUseCase: GetProductsAssocUseCase,
    private val getProductsAnalogueUseCase: ProductsRepository,
    private val getMarketingProductsWithFilteredByIdUseCase: GetMarketingProductsWithFilteredByIdUseCase,
    private val resourcesRepository: ResourceProvider,
    private val paymentRepository: PaymentRepository,
    private val analyticsManager: AnalyticsManager,
) : UseCaseUnary<GetProductFullDataUseCase.Params, GetProductFullDataUseCase.Result>() {

    /**
     * productCode drives every load, converted to a string for the widgets and photo requests;
     * sectionCode is used only by the full-info and marketing loads.
     */
    data class Params(
        val productCode: Long,
        val sectionCode: Long,
    )

    /**
     * paymentActionsAmount is null when the product is not sold with the regular checkout type or
     * its price is zero; the list fields come back empty rather than null when their loads fail.
     */
    data class Result(
        val productDetails: ProductDetails,
        val productCustomerPhotos: List<UploadedPhoto>,
        val specialTerms: List<TermItem>,
        val productDetailsWidgetsState: ReviewsResult,
        val productKits: List<AlnoBex>,
        val recommendationProductGroups: List<RecommendationProductsGroup>,
        val paymentActionsAmount: LoanInfo?,
        val productGroup: ProductGroup?,
    )

    /**
     * Children run concurrently inside coroutineScope, so the call returns only after every async
     * block has finished or been cancelled.
     */
    override suspend fun execute(params: Params): Result {
        return coroutineScope {
            // Not wrapped in try, so this is the one load whose failure fails the whole call; it
            // goes through the repository exposed by getProductDetailsUseCase instead of that use
            // case's execute.
            val productFullInfoDeferred = async {
                getProductDetailsUseCase.productRepository.getProductDetailsFullInfo(
                    params.productCode,
                    params.sectionCode,
                )
            }

            // Reshapes the widget data into a Success; when product is null, rating and both
            // counts are null while reviews, questions and facet are still passed through.
            val productDetailsWidgetsDataDeferred = async {
                try {
                    val productDetailsWidgetsData =
                        getProductDetailsWidgetsDataUseCase.execute(GetProductDetailsWidgetsDataUseCase.Params(params.productCode.toString()))

                    ReviewsResult.Success(
                        rating = productDetailsWidgetsData.product?.rating,
                        reviewsCount = productDetailsWidgetsData.product?.reviewsCount,
                        questionsCount = productDetailsWidgetsData.product?.questionsCount,
                        reviews = productDetailsWidgetsData.reviews,
                        questions = productDetailsWidgetsData.questions,
                        facet = productDetailsWidgetsData.facet,
                    )
                } catch (e: Exception) {
                    // Any exception is logged at debug level and reported as Failure, so the page
                    // can show the widget section as failed without losing the rest.
                    ErrorLogger.debug(e)
                    ReviewsResult.Failure
                }
            }

            // A null result here is turned into an empty list when it is awaited near the end.
            val productCustomerPhotosDeferred = async {
                try {
                    getProductPhotosUseCase.execute(GetProductPhotosUseCase.Params(params.productCode.toString()))
                } catch (e: Exception) {
                    ErrorLogger.debug(e)
                    null
                }
            }

            // Loads every term item with no parameters; narrowing to this product happens later by
            // name matching.
            val specialTermsDeferred = async {
                try {
                    getTermsItemsUseCase.execute(NoParams)
                } catch (e: Exception) {
                    ErrorLogger.debug(e)
                    null
                }
            }

            // Null on failure, replaced by an empty list in Result.
            val productKitsDeferred = async {
                try {
                    getProductKitsUseCase.execute(GetProductKitsUseCase.Params(params.productCode))
                } catch (e: Exception) {
                    ErrorLogger.debug(e)
                    null
                }
            }

            // Null on failure, which the analogues group check treats the same as an empty list.
            val analoguesDeferred = async {
                try {
                    getProductsAnalogueUseCase.fetchProducts(
                        params = ProductsRepository.ProductParams(
                            params.productCode
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.debug(e)
                    null
                }
            }

            // Asks for the marketing entity RECOMMENDATIONS_PROSMOTR for this product and section;
            // null on failure yields no marketing groups.
            val marketingProductsWithFilteredDeferred = async {
                try {
                    getMarketingProductsWithFilteredByIdUseCase.execute(
                        GetMarketingProductsWithFilteredByIdUseCase.Params(
                            productCode = params.productCode,
                            sectionCode = params.sectionCode,
                            MarketingEntitiesDataId.RECOMMENDATIONS_PROSMOTR
                        )
                    )
                } catch (e: Exception) {
                    ErrorLogger.debug(e)
                    null
                }
            }



            // Suspends until the full info arrives, because the assoc request and the payment
            // lookup both depend on its details.
            val productDetailsFullInfo = productFullInfoDeferred.await()
            val productDetails = productDetailsFullInfo.productDetails
            val isDefaultCheckoutType = productDetails.checkoutType == ProductCheckoutType.REGULAR
            val firstAssoc = productDetails.assocBundles.firstOrNull()

            // Only the first assoc bundle's products are fetched; the other bundles appear only as
            // tags in the group built below.
            val assocDeferred = if (firstAssoc != null) {
                async {
                    try {
                        getProductsAssocUseCase.execute(
                            GetProductsAssocUseCase.Params(params.productCode, firstAssoc.code)
                        )
                    } catch (e: Exception) {
                        ErrorLogger.debug(e)
                        null
                    }
                }
            } else {
                null
            }

            // Runs on the calling coroutine while the remaining async loads continue. For example,
            // a retail value of 150000 kopecks becomes 1500.0 rubles and is passed to the payment
            // lookup, while a value of 0 returns null without calling it.
            val paymentActionsAmount = run {
                // the price is kept in kopecks
                val rubPrice = productDetails.price.retail.value / 100.0
                if (!isDefaultCheckoutType || rubPrice.approxEquals(0.0)) {
                    return@run null
                }
                paymentRepository.getPaymentActionsAmountOrEmpty(rubPrice)
            }

            // assocDeferred is null when there is no bundle, and the safe call then yields null
            // without waiting.
            val productAssoc = assocDeferred?.await()
            val analogues = analoguesDeferred.await()
            val marketingProductsWithFiltered = marketingProductsWithFilteredDeferred.await()

            val recommendationProductGroups = buildList {
                // The group is added whenever the product has a bundle, even if the assoc fetch
                // failed, in which case relatedProducts is null and only the tags are shown.
                if (firstAssoc != null || !productAssoc.isNullOrEmpty()) {
                    add(
                        TaggedProductsGroup(
                            title = resourcesRepository.getString(string.product_assoc_title),
                            assocBundlesTags = productDetails.assocBundles.map {
                                // Each bundle becomes a tag built from its code and title, with
                                // false for the third argument.
                                SearchTag(
                                    it.code,
                                    it.title,
                                    false
                                )
                            },
                            relatedProducts = productAssoc?.toMutableList(),
                        )
                    )
                }

                // Placed after the assoc group, so the group order is assoc, then analogues, then
                // marketing.
                if (!analogues.isNullOrEmpty()) {
                    add(
                        SimpleRecommendationProductsGroup(
                            title = resourcesRepository.getString(string.product_analogues_title),
                            products = analogues,
                        )
                    )
                }

                // Marketing groups keep the order in which they were returned, and any group
                // without products is skipped.
                marketingProductsWithFiltered.orEmpty().forEach { marketing ->
                    if (marketing.products.isNotEmpty()) {
                        add(
                            SimpleRecommendationProductsGroup(
                                title = marketing.title,
                                products = marketing.products,
                            )
                        )
                    }
                }
            }

            // Fires once per successful call, after the recommendations are built, identifying the
            // product only by its code as a string.
            analyticsManager.trackEvent(
                MbProductViewEvent(
                    GalvenorOperationBody(
                        viewProduct = ProductData(
                            product = GalvenorProduct(
                                ids = ProductOrCategoryId(productDetails.code.toString())
                            )
                        )
                    )
                )
            )

            // Photos are awaited this late so that the loads above can overlap with the photo
            // request.
            val productCustomerPhotos = productCustomerPhotosDeferred.await().orEmpty()

            // keeps the terms whose name matches one of the product's special terms or services
            val specialTerms = specialTermsDeferred.await()
                .orEmpty()
                .filter { termItem ->
                    val termName = termItem.name
                        .replace("_", "")
                        .lowercase()

                    // Names are compared after removing underscores and lowercasing, and
                    // containment in either direction counts; for example, the term
                    // "EXPRESS_DELIVERY" becomes "expressdelivery", which contains the special
                    // term "Express" once that is lowercased to "express", so the term is kept.
                    val itemName = productDetails.specialTerms.any { specialTerm ->
                        val specialTermName = specialTerm.name.replace("_", "").lowercase()

                        termName.contains(specialTermName) || specialTermName.contains(termName)
                    }

                    // Service names are matched against each term with the same normalization and
                    // two-way containment as the special terms.
                    val productService = productDetails.services.any { service ->
                        val serviceName = service.replace("_", "").lowercase()

                        termName.contains(serviceName) || serviceName.contains(termName)
                    }

                    itemName || productService
                }


            // The widget and kit results are awaited here last; a failed kits load becomes an
            // empty list and productGroup comes straight from the full info.
            Result(
                productDetails = productDetails,
                productCustomerPhotos = productCustomerPhotos,
                specialTerms = specialTerms,
                productDetailsWidgetsState = productDetailsWidgetsDataDeferred.await(),
                productKits = productKitsDeferred.await().orEmpty(),
                recommendationProductGroups = recommendationProductGroups,
                paymentActionsAmount = paymentActionsAmount,
                productGroup = productDetailsFullInfo.group,
            )
        }
    }
}
