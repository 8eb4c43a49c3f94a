/*
 * Report reasons, read by Gson from the JSON strings spam or unacceptable.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class ReportReviewType {
    @SerializedName("spam")
    SPAM,
    @SerializedName("unacceptable")
    UNACCEPTABLE
}
