/*
 * Drives the create-question screen. Both public calls run through the base class's
 * launchLoadData, which is given a target LiveData and a block to execute. loadData fills data,
 * and validateFieldsAndCreateQuestion validates the form, then sends the question and reports into
 * createQuestionResult. The two calls share mutableData, so loadData must have produced a value
 * before the form is submitted.
 */
package catalog.createquestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.review.create.CreateReviewOrQuestionBaseViewModel
import app.review.create.OutDestinations
import app.viewholder.SingleLiveEvent
import catalog.usecase.UploadPhotoUseCase
import ru.cynetro.petrovich.catalog.domain.CreateQuestionUseCase
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase
import ru.cynetro.petrovich.catalog.domain.ValidateCreateQuestionFieldsUseCase
import util.result.Result2
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads

/**
 * ViewModel создания вопроса.
 */
class CreateQuestionViewModel constructor(
    private val getCreateQuestionDataUseCase: GetCreateReviewOrQuestionDataUseCase,
    private val validateCreateQuestionFieldsUseCase: ValidateCreateQuestionFieldsUseCase,
    private val createQuestionUseCase: CreateQuestionUseCase,
    outDestinations: OutDestinations,
    uploadPhotoUseCase: UploadPhotoUseCase,
) : CreateReviewOrQuestionBaseViewModel(uploadPhotoUseCase, outDestinations) {

    /**
     * This is the state the two calls share: validateFieldsAndCreateQuestion reads its current
     * value to find the product code.
     */
    private val mutableData = MutableLiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Result>>()
    val data: LiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Result>> = mutableData

    private val mutableCreateQuestionResult = SingleLiveEvent<Result2<Unit>>()
    val createQuestionResult: LiveData<Result2<Unit>> = mutableCreateQuestionResult
    /**
     * events is only another name for createQuestionResult, and both expose the same object.
     */
    val events: LiveData<Result2<Unit>> get() = createQuestionResult

    /** Loads the product and, for a signed-in user, the profile. */
    fun loadData(productCode: Long) = launchLoadData(mutableData, true) {
        getCreateQuestionDataUseCase.execute(GetCreateReviewOrQuestionDataUseCase.Params(productCode))
    }

    /** Checks the form, then sends the question; the outcome arrives through events. */
    fun validateFieldsAndCreateQuestion(
        authorName: String,
        authorEmail: String,
        question: String,
        photos: List<MediaUploads.UploadedMediaItem>,
        isReviewsRulesChecked: Boolean
    ) = launchLoadData(mutableCreateQuestionResult, true) {
        // The steps run in sequence, so createQuestionUseCase is reached only if this validation
        // call returns normally.
        validateCreateQuestionFieldsUseCase.execute(
            ValidateCreateQuestionFieldsUseCase.Params(authorName, authorEmail, question, photos, isReviewsRulesChecked)
        )
        // If nothing has loaded yet, or valueOrNull yields null, error() throws
        // IllegalStateException inside the launched block.
        val info = mutableData.value?.valueOrNull ?: error("create question info can't be null at time of call")
        // The product code is sent as text, so 12345L becomes "12345", and each photo is reduced
        // to its serverId.
        createQuestionUseCase.execute(
            CreateQuestionUseCase.Params(info.product.code.toString(), authorName, authorEmail, question, photos.map { it.serverId })
        )
    }
}
