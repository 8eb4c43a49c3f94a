/*
 * Builds the review validator from six field validators over the Robolectric application's
 * resources. The errors helper parses the phone through PhoneParser, runs the validator and maps
 * the thrown ValidationErrors to their fields, or returns an empty list on success. The tests show
 * the stages in turn: author fields, then rating and text, then photos, then rules. A later stage
 * is reported only when every earlier one passes.
 */
package ru.cynetro.petrovich.catalog.domain

import app.format.PhoneParser
import app.network.error.ValidatedFieldError
import app.network.error.ValidationErrors
import app.resources.ResourceProvider
import app.validation.RatingValidator
import app.validation.ReviewsRulesValidator
import app.validation.usecase.PhoneValidationUseCase
import app.validation5.DefaultFieldValidator
import app.validation5.ExactNineDigitValidator
import app.validation5.LongTextValidator
import app.validation5.PhoneValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.*
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem.UploadedPhoto

/** The review form's checks, in the order the form reports them. */
@RunWith(RobolectricTestRunner::class)
class ValidateCreateReviewFieldsUseCaseTest {

    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    /**
     * The loyalty card validator is the only one built with false. The default empty card raises
     * no error, a nine-digit one passes and 123 fails.
     */
    private val useCase = ValidateCreateReviewFieldsUseCase(
        ExactNineDigitValidator(LOYALTY_CARD_NUMBER, resources, false),
        DefaultFieldValidator(AUTHOR_NAME, resources, true),
        PhoneValidationUseCase(PhoneValidator(PHONE, resources, true)),
        RatingValidator(resources), LongTextValidator(COMMENT, resources, true),
        ReviewsRulesValidator(resources)
    )

    /**
     * The defaults form a review that passes, so a test changes only what it means to fail.
     */
    private fun errors(
        card: String = "", name: String = "Мария", phone: String = "+7 900 123-45-67", rating: Int = 5,
        body: String = "Хорошо", photos: List<UploadedPhoto> = emptyList(), rules: Boolean = true
    ): List<ValidatedFields> = try {
        runBlocking {
            // The phone string is parsed before validation, so a short number such as +7 900 is
            // expected to fail as PHONE.
            useCase.execute(ValidateCreateReviewFieldsUseCase.Params(card, name, PhoneParser().parse(phone), rating, body, photos, rules))
        }
        emptyList()
    } catch (e: ParsedErrorThrowable) {
        (e.error as ValidationErrors).errors.map { (it as ValidatedFieldError).field }
    }

    /**
     * The photo's id is its status's ordinal, so photos with different statuses get different ids.
     */
    private fun photo(status: MediaUploadStatus) = UploadedPhoto(status.ordinal.toLong(), null, status = status)

    @Test
    fun aCompleteFormPasses() {
        assertEquals(emptyList<ValidatedFields>(), errors(card = "123456789", photos = listOf(photo(MediaUploadStatus.DONE))))
    }

    @Test
    fun theAuthorsFieldsAreReportedTogetherBeforeTheRatingAndText() {
        // The card and phone errors are reported together, and the zero rating and empty body are
        // held back until those pass.
        assertEquals(listOf(LOYALTY_CARD_NUMBER, PHONE), errors(card = "123", phone = "+7 900", rating = 0, body = ""))
        // With the author fields valid, the rating and text errors are reported together.
        assertEquals(listOf(RATING, COMMENT), errors(rating = 0, body = ""))
    }

    @Test
    fun photosAreCheckedOnceTheTextPassesAndAFailedUploadOutranksOneStillUploading() {
        // The rating error hides the failed photo, so photos are checked only after the text stage
        // passes.
        assertEquals(listOf(RATING), errors(rating = 0, photos = listOf(photo(MediaUploadStatus.FAILURE))))
        // An uploading photo next to a failed one gives only the failure.
        assertEquals(listOf(UPLOAD_MEDIA_ITEMS_FAILURE),
            errors(photos = listOf(photo(MediaUploadStatus.UPLOADING), photo(MediaUploadStatus.FAILURE))))
        // A photo still uploading is reported ahead of the unaccepted rules.
        assertEquals(listOf(UPLOAD_MEDIA_ITEMS_UPLOADING), errors(photos = listOf(photo(MediaUploadStatus.UPLOADING)), rules = false))
    }

    @Test
    fun theRulesMustBeAcceptedLast() {
        // With everything else valid, the unaccepted rules are reported alone.
        assertEquals(listOf(REVIEWS_RULES), errors(rules = false))
    }
}
