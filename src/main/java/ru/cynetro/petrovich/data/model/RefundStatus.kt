/*
 * Gson reads lower-camel JSON names such as notAvailable into these four refund states.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class RefundStatus {
        @SerializedName("notAvailable")
        NOT_AVAILABLE,
        @SerializedName("available")
        AVAILABLE,
        @SerializedName("disabled")
        DISABLED,
        @SerializedName("successful")
        SUCCESSFUL
}
