/*
 * Publishes a product review and then records an analytics event for it. Params are turned into a
 * list of author details, which goes to the reviews repository with the other fields. The phone is
 * always in the list, and the loyalty card is added when one is given. Tracking runs only after
 * createReview returns, so if creation throws, no event is sent.
 */
package ru.cynetro.petrovich.catalog.domain

import app.model.Choice
import app.model.Choice.PrimaryChoice
import app.model.Choice.SecondaryChoice
import api2.ReviewsRepository
import ru.cynetro.petrovich.catalog.data.model.AuthorDetailsInfo
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbCreateProductReviewEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductOrCategoryId

class CreateReviewUseCase(
    private val reviewsRepository: ReviewsRepository,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<CreateReviewUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        // The phone is stored as a secondary choice with its full number. The list is mutable so
        // the card can be appended.
        val authorChoices = arrayListOf<Choice>(
            SecondaryChoice(
                AuthorDetailsInfo.PHONE.value,
                params.phone.getFullNumber(),
                AuthorDetailsInfo.PHONE.labelResId
            )
        )
        // A blank card such as "   " is skipped, which leaves a one-element list. With card "1234"
        // the list has two items, phone first.
        if (params.loyaltyCardNumber.isNotBlank()) {
            authorChoices.add(
                PrimaryChoice(
                    AuthorDetailsInfo.LOYALTY_CARD.value,
                    params.loyaltyCardNumber,
                    AuthorDetailsInfo.LOYALTY_CARD.labelResId
                )
            )
        }

        reviewsRepository.createReview(
            params.authorName,
            params.locationName,
            authorChoices,
            params.productId,
            params.rating,
            params.pros,
            params.cons,
            params.body,
            params.recommended,
            params.photoIds
        )
        // The event carries only the product id, wrapped as the viewed product.
        analyticsManager.trackEvent(
            MbCreateProductReviewEvent(
                GalvenorOperationBody(
                    viewProduct = ProductData(
                        GalvenorProduct(ProductOrCategoryId(params.productId))
                    )
                )
            )
        )
    }

    /**
     * pros and cons may be null while body may not. rating is passed on as given, with no range
     * check here.
     */
    data class Params(
        val authorName: String,
        val locationName: String,
        val phone: Phone,
        val loyaltyCardNumber: String,
        val productId: String,
        val rating: Int,
        val pros: String?,
        val cons: String?,
        val body: String,
        val recommended: Boolean,
        val photoIds: List<String>
    )
}
