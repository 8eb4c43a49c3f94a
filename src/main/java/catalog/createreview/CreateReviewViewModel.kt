/*
 * Backs the create-review form: getData loads the product, city and related data into state, and
 * validateFieldsAndCreateReview validates the form and then submits the review, reporting through
 * completeEvents. Each method passes its LiveData to the base class's launchLoadData, together
 * with a block whose value matches that LiveData's Result2 type. Submission reads the loaded data
 * back from state, so getData must have finished successfully first.
 */
package catalog.createreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.PhoneParser
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import app.review.create.CreateReviewOrQuestionBaseViewModel
import app.review.create.OutDestinations
import app.viewholder.SingleLiveEvent
import catalog.usecase.UploadPhotoUseCase
import ru.cynetro.petrovich.catalog.domain.CreateReviewUseCase
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase
import ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase
import ru.cynetro.petrovich.catalog.domain.CreateReviewUseCase.Params as CreateReviewParams
import ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase.Params as ValidateCreateReviewFieldsParams
import util.result.Result2

class CreateReviewViewModel(
    private val getCreateReviewDataUseCase: GetCreateReviewOrQuestionDataUseCase,
    private val phoneHelper: PhoneParser,
    private val validateCreateReviewFieldsUseCase: ValidateCreateReviewFieldsUseCase,
    private val createReviewUseCase: CreateReviewUseCase,
    outDestinations: OutDestinations,
    uploadPhotoUseCase: UploadPhotoUseCase
) : CreateReviewOrQuestionBaseViewModel(uploadPhotoUseCase, outDestinations){

    /**
     * The submit path reads its success value for the city and product, so it also serves as the
     * source of submission data.
     */
    private val stateLiveData = MutableLiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Result>>()
    val state: LiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Result>> = stateLiveData

    private val errorMessageEvent = SingleLiveEvent<String>()
    val errorMessages: LiveData<String> = errorMessageEvent

    /**
     * Receives the submission outcome; with Unit as the value type it carries only success or
     * failure.
     */
    private val completeEvent = SingleLiveEvent<Result2<Unit>>()
    val completeEvents: LiveData<Result2<Unit>> = completeEvent

    /** Loads the product, the city and, for a signed-in user, the profile and loyalty card. */
    fun getData(productCode: Long) = launchLoadData(stateLiveData, true) {
        // Only the product code goes into the params; everything else comes from the use case.
        val result = getCreateReviewDataUseCase.execute(GetCreateReviewOrQuestionDataUseCase.Params(productCode))
        // A known loyalty card number is posted to prefill its field.
        result.loyaltyCardNumber?.let { errorMessageEvent.value = it }
        result
    }

    /** Checks the form, then sends the review; the outcome arrives through completeEvents. */
    fun validateFieldsAndCreateReview(
        loyaltyCardNumber: String,
        authorName: String,
        phone: String,
        rating: Int,
        pros: String,
        cons: String,
        body: String,
        recommended: Boolean,
        photos: List<MediaUploads.UploadedMediaItem>,
        isReviewsRulesChecked: Boolean
    ) = launchLoadData(completeEvent, true) {
        // The phone is parsed once, so the number that passes validation is the one sent.
        val contact = phoneHelper.parse(phone)
        // Its return value is ignored, so validation can stop the submission only by throwing.
        // Pros, cons and recommended are not among the validated params.
        validateCreateReviewFieldsUseCase.execute(
            ValidateCreateReviewFieldsParams(loyaltyCardNumber, authorName, contact, rating, body, photos, isReviewsRulesChecked)
        )
        // If state was never set or holds no success value, for example before getData finishes or
        // after it failed, error throws IllegalStateException and nothing is sent.
        val info = stateLiveData.value?.valueOrNull ?: error("create review info can't be null at time of call")
        // Location and product id come from the loaded data, not the form, and the code is sent as
        // text: 12345 becomes "12345". For example, pros "  good  " is sent as "good" and "   " as
        // null, while body is sent untrimmed.
        createReviewUseCase.execute(
            CreateReviewParams(
                authorName = authorName,
                locationName = info.city.title,
                phone = contact,
                loyaltyCardNumber = loyaltyCardNumber,
                productId = info.product.code.toString(),
                rating = rating,
                // Blank optional fields are sent as null
                pros = pros.trim().takeIf { it.isNotBlank() },
                cons = cons.trim().takeIf { it.isNotBlank() },
                body = body,
                recommended = recommended,
                photoIds = photos.map { it.serverId }
            )
        )
    }
}
