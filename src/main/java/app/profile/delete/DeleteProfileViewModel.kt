package app.profile.delete

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.profile.domain.DeleteProfileUseCase
import util.result.Result2

/**
 * ViewModel для экрана удаления аккаунта
 */
class DeleteProfileViewModel(
    private val deleteProfileUseCase: DeleteProfileUseCase,
    val outDestinations: DeleteProfileDestinations
) : BaseViewModel() {

    /**
     * Single-shot event, so each deletion result reaches an observer once and is not redelivered
     * on resubscription.
     */
    private val mutableResult = SingleLiveEvent<Result2<Unit>>()

    val result: SingleLiveEvent<Result2<Unit>> = mutableResult

    /** Deletes the account with the user's reason; the result says when the screen may leave. */
    fun delete(comment: String) {
        launchLoadData(mutableResult, true) { deleteProfileUseCase.execute(DeleteProfileUseCase.Params(comment)) }
    }
}
