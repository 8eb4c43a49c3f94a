package catalog.createreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.PhoneParser
import app.review.create.CreateReviewOrQuestionBaseViewModel
import app.review.create.OutDestinations
import app.viewholder.SingleLiveEvent
import catalog.usecase.UploadPhotoUseCase
import ru.cynetro.petrovich.catalog.domain.CreateReviewUseCase
import ru.cynetro.petrovich.catalog.domain.GetCreateReviewOrQuestionDataUseCase
import ru.cynetro.petrovich.catalog.domain.ValidateCreateReviewFieldsUseCase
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
     * The mutable sources stay private and are exposed only as read-only LiveData, so observers
     * cannot post values.
     */
    private val stateLiveData = MutableLiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Data>>()
    val state: LiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Data>> = stateLiveData

    /**
     * Error text is sent as a plain String event, separate from the load state.
     */
    private val errorMessageEvent = SingleLiveEvent<String>()
    val errorMessages: LiveData<String> = errorMessageEvent

    /**
     * The payload is Unit, so only the outcome of completing is carried.
     */
    private val completeEvent = SingleLiveEvent<Result2<Unit>>()
    val completeEvents: LiveData<Result2<Unit>> = completeEvent

}
