/*
 * Drives the request call form. Each public action starts a load through launchLoadData and posts
 * its Result2 to one holder: profile data to requestCallResult, intervals to callDataState and the
 * request outcome to closeEvent. The chosen interval stays in intervalSelectEvent and is read back
 * when the picker opens again, so the picker gets the current choice. The loading and validation
 * bodies are top-level functions imported under local aliases.
 */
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
import ru.cynetro.petrovich.chat.presentation.requestcall.getIntervals as loadIntervals
import ru.cynetro.petrovich.chat.presentation.requestcall.getProfileInfo as loadProfileInfo
import ru.cynetro.petrovich.chat.presentation.requestcall.validateFieldsAndRequestCall as requestCallIfValid

class RequestCallViewModel(
    val phoneHelper: PhoneParser,
    val validatePhoneUseCase: PhoneValidationUseCase,
    val validateFirstNameUseCase: FirstNameValidationUseCase,
    val getChatProfileDataUseCase: RequestCallDataSource,
    val requestCallUseCase: RequestCallUseCase,
    val getRequestCallIntervalsUseCase: RequestCallUseCase2,
    private val inDestinations: RequestCallDestinations
) : BaseViewModel() {
    // State
    private val mutableRequestCallResult = MutableLiveData<Result2<ChatProfile>>()
    /**
     * Read-only views over the mutable holders, so only this class posts values.
     */
    val requestCallResult: LiveData<Result2<ChatProfile>> =
        mutableRequestCallResult

    private val mutableCloseEvent = SingleLiveEvent<Result2<Unit>>()
    val closeEvent: SingleLiveEvent<Result2<Unit>> = mutableCloseEvent
    private val mutableIntervalSelectEvent = SingleLiveEvent<RequestCallInterval>()
    val intervalSelectEvent: SingleLiveEvent<RequestCallInterval> = mutableIntervalSelectEvent
    private val mutableCallDataState = MutableLiveData<Result2<RequestCallData>>()
    val callDataState: LiveData<Result2<RequestCallData>> = mutableCallDataState

    /** The form's name and phone, from the user's profile. */
    fun getProfileInfo() = launchLoadData(mutableRequestCallResult, true) { loadProfileInfo() }

    /** The intervals a call can be ordered for; the screen then opens the picker with them. */
    fun getIntervals() = launchLoadData(mutableCallDataState, true) { loadIntervals() }

    /**
     * Passes the machine of the last selected interval, or null before any selection, to the
     * picker directions.
     */
    fun navigateToSelectCallInterval(data: RequestCallData) =
        navigate(inDestinations.selectCallInterval(data, intervalSelectEvent.value?.machine))

    fun selectInterval(interval: RequestCallInterval) {
        // The stored value is also the current choice that navigateToSelectCallInterval reads.
        mutableIntervalSelectEvent.value = interval
    }

    /** The fields checked, then the call asked for the chosen interval. */
    fun validateFieldsAndRequestCall(rawPhone: String, firstName: String) = launchLoadData(mutableCloseEvent, true) {
        // Whatever the imported function returns is posted to closeEvent for the screen to act on.
        requestCallIfValid(rawPhone, firstName)
    }
}
