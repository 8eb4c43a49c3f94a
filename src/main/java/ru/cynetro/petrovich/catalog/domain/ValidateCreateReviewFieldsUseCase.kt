/*
 * Checks a new review form and throws ParsedErrorThrowable with ValidationErrors from the first
 * stage that has any error. The stages run in order: loyalty card, name and phone; then rating and
 * comment; then photos; then the rules checkbox. Errors within one stage are reported together.
 */
package ru.cynetro.petrovich.catalog.domain

import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.UploadedMediaValidator
import app.validation.usecase.PhoneValidationUseCase
import app.validation.RatingValidator
import app.validation.ReviewsRulesValidator
import app.validation5.LongTextValidator as CommentValidator
import app.validation5.ExactNineDigitValidator as LoyaltyCardNumberValidator
import app.validation5.DefaultFieldValidator

/**
 * LoyaltyCardNumberValidator and CommentValidator are import aliases of ExactNineDigitValidator
 * and LongTextValidator.
 */
class ValidateCreateReviewFieldsUseCase(
    private val loyaltyCardNumberValidator: LoyaltyCardNumberValidator,
    private val authorNameValidator: DefaultFieldValidator,
    private val validatePhoneUseCase: PhoneValidationUseCase,
    private val ratingValidator: RatingValidator,
    private val commentValidator: CommentValidator,
    private val reviewsRulesValidator: ReviewsRulesValidator
) : UseCaseUnary<ValidateCreateReviewFieldsUseCase.Params, Unit>() {

    data class Params(
        val loyaltyCardNumber: String,
        val authorName: String,
        val phone: Phone,
        val rating: Int,
        val body: String,
        val photos: List<MediaUploads.UploadedMediaItem>,
        val isReviewsRulesChecked: Boolean
    )

    private val photosValidator = UploadedMediaValidator()

    override suspend fun execute(params: Params) {
        /**
         * add keeps the null results and filterNotNull then drops them, giving the same result as
         * listOfNotNull in the next stage.
         */
        buildList {
            add(loyaltyCardNumberValidator.validate(params.loyaltyCardNumber, null))
            add(authorNameValidator.validate(params.authorName, null))
            // A null nationalNumber is validated as an empty string instead of being skipped, so a
            // missing phone still goes through the phone validator.
            add(validatePhoneUseCase.phoneValidator.validate(params.phone.nationalNumber ?: "", null))
        }.filterNotNull().let {
            if (it.isNotEmpty()) {
                throw ParsedErrorThrowable(ValidationErrors(it))
            }
        }
        /**
         * This stage is reached only when all three contact checks passed. For example, a bad card
         * number together with a bad rating reports only the card error.
         */
        listOfNotNull(
            ratingValidator.validate(params.rating, null),
            commentValidator.validate(params.body, null)
        ).let {
            if (it.isNotEmpty()) {
                throw ParsedErrorThrowable(ValidationErrors(it))
            }
        }
        photosValidator.validate(params.photos, null)?.let {
            throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
        }
        reviewsRulesValidator.validate(params.isReviewsRulesChecked, null)?.let {
            throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
        }
    }
}
