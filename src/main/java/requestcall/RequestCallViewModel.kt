package requestcall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.PhoneParser
import app.validation.usecase.PhoneValidationUseCase
import app.viewholder.SingleLiveEvent
import chat.model.ChatProfile
import chat.usecases.RequestCallDataSource
import chat.usecases.RequestCallUseCase2
import ru.cynetro.petrovich.chat.data.model.RequestCallData
import ru.cynetro.petrovich.chat.data.model.RequestCallInterval
import ru.cynetro.petrovich.chat.domain.RequestCallUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2
import validation3.FirstNameValidationUseCase

class RequestCallViewModel(
    val phoneHelper: PhoneParser,
    val validatePhoneUseCase: PhoneValidationUseCase,
    private val validateFirstNameUseCase: FirstNameValidationUseCase,
    private val getChatProfileDataUseCase: RequestCallDataSource,
    private val requestCallUseCase: RequestCallUseCase,
    private val getRequestCallIntervalsUseCase: RequestCallUseCase2,
    private val inDestinations: RequestCallDestinations
) : BaseViewModel() {
    // State
    private val mutableRequestCallResult = MutableLiveData<Result2<ChatProfile>>()
    /**
     * Read-only view of the mutable source above, so only this class can post results.
     */
    private val requestCallResult: LiveData<Result2<ChatProfile>> =
        mutableRequestCallResult

    /**
     * Closing and interval picks are one-off actions and are kept apart from the LiveData state
     * fields. Each public field exposes its private source without a setter.
     */
    private val mutableCloseEvent = SingleLiveEvent<Result2<Unit>>()
    val closeEvent: SingleLiveEvent<Result2<Unit>> = mutableCloseEvent
    private val mutableIntervalSelectEvent = SingleLiveEvent<RequestCallInterval>()
    val intervalSelectEvent: SingleLiveEvent<RequestCallInterval> = mutableIntervalSelectEvent
    /**
     * Load result for the call data, wrapped in Result2 so success and failure travel through one
     * stream.
     */
    private val mutableCallDataState = MutableLiveData<Result2<RequestCallData>>()
    val callDataState: LiveData<Result2<RequestCallData>> = mutableCallDataState
}
