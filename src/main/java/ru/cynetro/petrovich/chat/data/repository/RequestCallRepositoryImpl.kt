/*
 * Turns the remote callback API into domain data. It reads call intervals into RequestCallData,
 * dropping incomplete entries, and forwards a submitted phone, name and interval as
 * RequestCallParams.
 */
package ru.cynetro.petrovich.chat.data.repository

import app.di.RequestCallIntervalHolder
import network.api.CallbackApi
import app.numeric.stringOrEmpty
import chat.calls.RequestCallRepository
import app.requestcall.RequestCallParams
import ru.cynetro.petrovich.chat.data.model.RequestCallData
import ru.cynetro.petrovich.chat.data.model.RequestCallInterval

class RequestCallRepositoryImpl(
    val apiService: CallbackApi,
    private val requestCallDateMapper: RequestCallIntervalHolder
) : RequestCallRepository {

    override suspend fun getIntervalsForCall(): RequestCallData {
        val apiResponse = apiService.getCallbackIntervals()
        // The this?. calls let a missing data object still yield RequestCallData, with an empty
        // interval list.
        return with(apiResponse.data) {
            // An interval is kept only when machine, startTime and endTime are all non-null: three
            // entries where one lacks endTime give two domain intervals.
            RequestCallData(
                timezone = this?.timezone.stringOrEmpty(),
                intervals = listOf(this?.intervals.orEmpty()).flatten().mapNotNull { apiInterval ->
                    if (apiInterval?.machine != null && apiInterval.startTime != null && apiInterval.endTime != null) {
                        RequestCallInterval(
                            machine = apiInterval.machine,
                            startTime = apiInterval.startTime.dateTime,
                            endTime = apiInterval.endTime.dateTime
                        )
                    } else {
                        null
                    }
                }
            )
        }
    }

    override suspend fun submitRequestCall(phone: String, firstName: String?, interval: String?) {
        apiService.postCallback(RequestCallParams(phone, firstName, interval))
    }
}
