/*
 * Request body wrapping one ReportReviewType, which Gson serializes under the key reportType.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.ReportReviewType

data class ReportReviewParams(
    @SerializedName("reportType")
    val reportType: ReportReviewType
)
