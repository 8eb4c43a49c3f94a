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
     * Written only here and exposed read-only through data.
     */
    private val mutableData = MutableLiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Result>>()
    val data: LiveData<Result2<GetCreateReviewOrQuestionDataUseCase.Result>> = mutableData

    /**
     * This is a SingleLiveEvent rather than plain MutableLiveData, so a creation result is handled
     * as a one-off event. It is exposed read-only.
     */
    private val mutableCreateQuestionResult = SingleLiveEvent<Result2<Unit>>()
    val createQuestionResult: LiveData<Result2<Unit>> = mutableCreateQuestionResult

}
