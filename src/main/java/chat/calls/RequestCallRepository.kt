package chat.calls

import ru.cynetro.petrovich.chat.data.model.RequestCallData

/** The call request's server side: the intervals a call can be ordered for, and the request itself. */
interface RequestCallRepository {
    suspend fun getIntervalsForCall(): RequestCallData

    suspend fun submitRequestCall(phone: String, firstName: String?, interval: String?)
}
