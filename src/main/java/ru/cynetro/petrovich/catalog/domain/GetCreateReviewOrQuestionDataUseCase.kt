/*
 * Collects the data a review or question form needs for one product: the signed-in user's profile,
 * the current city, the product details and the loyalty card number. Profile, card number and
 * product run as concurrent child coroutines inside coroutineScope, while the city is fetched
 * directly in between. The results are then awaited and combined into Result.
 */
package ru.cynetro.petrovich.catalog.domain

import app.delivery.lookup.StringProvider
import app.model.SimpleCity
import app.model.SimpleProfile
import catalog.usecase.ValueFetcher
import catalog.usecase.ValueLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import session2.SessionStorage

class GetCreateReviewOrQuestionDataUseCase(
    private val authorizedManager: SessionStorage,
    private val getSimpleProfileDataUseCase: ValueLoader,
    private val getSimpleCityDataUseCase: ValueFetcher,
    private val getProductDetailsUseCase: GetProductUseCase,
    private val getLoyaltyCardNumberUseCase: StringProvider
) : UseCaseUnary<GetCreateReviewOrQuestionDataUseCase.Params, GetCreateReviewOrQuestionDataUseCase.Result>() {

    data class Params(
        val productCode: Long
    )

    data class Result(
        val profile: SimpleProfile?,
        val city: SimpleCity,
        val product: ProductDetails,
        val loyaltyCardNumber: String?
    )

    override suspend fun execute(params: Params): Result = coroutineScope {
        val profileDeferred = async {
            // Profile and card number are null for a guest, and each block reads the login state
            // separately.
            if (authorizedManager.isLoggedIn) {
                getSimpleProfileDataUseCase.fetch()
            } else null
        }
        val loyaltyCardNumberDeferred = async {
            if (authorizedManager.isLoggedIn) {
                getLoyaltyCardNumberUseCase.loadString()
            } else null
        }
        /**
         * The city is fetched on the calling coroutine, so the product request starts only after
         * it returns. If it throws, coroutineScope cancels the two children already started.
         */
        val city = getSimpleCityDataUseCase.fetch()
        val productDeferred = async {
            getProductDetailsUseCase.productRepository.getProductDetailsFullInfo(
                params.productCode,
                null
            )
        }

        val profile = profileDeferred.await()
        /**
         * Only the productDetails part of the full-info response is kept.
         */
        val product = productDeferred.await().productDetails
        val loyaltyCardNumber = loyaltyCardNumberDeferred.await()

        Result(profile, city, product, loyaltyCardNumber)
    }
}
