/*
 * Fake callback API that stands in for the network. Fetching intervals waits one second, then
 * returns a fixed OK response with six hourly call slots. Posting a callback request only waits
 * one second. Nothing is stored between calls, so the same slots come back every time, whatever
 * was posted, and their calendar values never move with the current date.
 */
package ru.cynetro.petrovich.chat.data.remote

import api.request.ApiRequestCallData
import api.request.ApiRequestCallInterval
import kotlinx.coroutines.delay
import app.api.model.TimestampHolder
import network.api.CallbackApi
import app.requestcall.RequestCallParams
import responses.ApiFullResponse
import status.ApiResponseStatus
import java.time.LocalDateTime

internal class MockRequestCallApiService : CallbackApi {

    /**
     * Each slot pairs a machine key written like its start, a Russian display label and start/end
     * timestamps. The end is minute 59 of the start hour, while the label shows the next full
     * hour: start 10:00 and end 10:59 go with the label 10:00-11:00.
     */
    override suspend fun getIntervalsForCall(): ApiFullResponse<ApiRequestCallData> {
        // Suspends the coroutine for one second without blocking the thread, and only then builds
        // the response.
        delay(1000)
        return ApiFullResponse(
            status = ApiResponseStatus(
                code = 200,
                message = "OK"
            ),
            compatible = true,
            cmsVersion = "ok",
            null,
            null,
            data = ApiRequestCallData(
                listOf(
                    ApiRequestCallInterval(
                        machine = "2023-06-15 23:00",
                        displayName = "15 июня 23:00-00:00",
                        startTime = TimestampHolder(LocalDateTime.of(2023, 6, 15, 23, 0)),
                        endTime = TimestampHolder(LocalDateTime.of(2023, 6, 15, 23, 59))
                    ),
                    ApiRequestCallInterval(
                        machine = "2023-06-16 10:00",
                        displayName = "16 июня 10:00-11:00",
                        startTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 10, 0)),
                        endTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 10, 59))
                    ),
                    ApiRequestCallInterval(
                        machine = "2023-06-16 11:00",
                        displayName = "16 июня 11:00-12:00",
                        startTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 11, 0)),
                        endTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 11, 59))
                    ),
                    ApiRequestCallInterval(
                        machine = "2023-06-16 12:00",
                        displayName = "16 июня 12:00-13:00",
                        startTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 12, 0)),
                        endTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 12, 59))
                    ),
                    ApiRequestCallInterval(
                        machine = "2023-06-16 13:00",
                        displayName = "16 июня 13:00-14:00",
                        startTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 13, 0)),
                        endTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 13, 59))
                    ),
                    ApiRequestCallInterval(
                        machine = "2023-06-16 14:00",
                        displayName = "16 июня 14:00-15:00",
                        startTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 14, 0)),
                        endTime = TimestampHolder(LocalDateTime.of(2023, 6, 16, 14, 59))
                    ),
                )
            )
        )
    }

    /**
     * The request params are ignored; the call just suspends for one second and returns Unit, so a
     * submit never fails here.
     */
    override suspend fun postCallback(requestCallParams: RequestCallParams) {
        return delay(1000)
    }

}
