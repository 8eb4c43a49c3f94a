/*
 * Checks the fields of a new question form and returns Unit when all of them pass. Otherwise it
 * throws ParsedErrorThrowable wrapping ValidationErrors from the first stage that fails. There are
 * three stages, in order: author name, email and question text together, then photos, then the
 * rules checkbox. A later stage runs only if every earlier one passed.
 */
package ru.cynetro.petrovich.catalog.domain

import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.UploadedMediaValidator
import app.validation.usecase.EmailValidationUseCase
import app.validation.ReviewsRulesValidator
import app.validation5.MessageValidator
import app.validation5.DefaultFieldValidator

class ValidateCreateQuestionFieldsUseCase(
    private val authorNameValidator: DefaultFieldValidator,
    private val validateEmailUseCase: EmailValidationUseCase,
    private val messageValidator: MessageValidator,
    private val reviewsRulesValidator: ReviewsRulesValidator
) : UseCaseUnary<ValidateCreateQuestionFieldsUseCase.Params, Unit>() {

    data class Params(
        val authorName: String,
        val authorEmail: String,
        val question: String,
        val photos: List<MediaUploads.UploadedMediaItem>,
        val isReviewsRulesChecked: Boolean
    )

    /**
     * The photo validator is created here rather than injected, unlike the other validators.
     */
    private val photosValidator = UploadedMediaValidator()

    override suspend fun execute(params: Params) {
        /**
         * listOfNotNull keeps only the failing results, so all text-field errors are reported at
         * once. For example, if the name and the email fail, one throw carries two errors.
         */
        listOfNotNull(
            authorNameValidator.validate(params.authorName, null),
            validateEmailUseCase.emailValidator.validate(params.authorEmail, null),
            messageValidator.validate(params.question, null)
        ).let {
            if (it.isNotEmpty()) {
                throw ParsedErrorThrowable(ValidationErrors(it))
            }
        }
        /**
         * Photo and rules errors are each thrown alone, as single-item lists. A form with text
         * errors therefore shows only those first.
         */
        photosValidator.validate(params.photos, null)?.let {
            throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
        }
        reviewsRulesValidator.validate(params.isReviewsRulesChecked, null)?.let {
            throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
        }
    }
}
