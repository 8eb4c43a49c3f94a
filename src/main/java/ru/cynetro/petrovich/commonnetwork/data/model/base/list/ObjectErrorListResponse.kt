/*
 * Takes a Gson-parsed response whose error field is a list and flattens it into an ApiFullResponse
 * whose error is one comma-separated string. State, success, status, errorI18n and data pass
 * through unchanged.
 */
package ru.cynetro.petrovich.commonnetwork.data.model.base.list

import api.response2.BaseResponse
import responses.ApiFullResponse
import api.response.BaseResponseState
import com.google.gson.annotations.SerializedName

/** Response with a list of errors; converts to [ApiFullResponse] with the errors joined into one string. */
class ObjectErrorListResponse<T> : BaseResponse() {

    @SerializedName("state")
    private var state: BaseResponseState? = null

    @SerializedName("success")
    private var success: Boolean? = null

    @SerializedName("status")
    private var status: String? = null

    /**
     * Read from the JSON key "error"; the list may hold nulls, which are dropped on conversion.
     */
    @SerializedName("error")
    private var errors: List<String?>? = null

    @SerializedName("errorI18n")
    private var errorI18n: String? = null

    @SerializedName("data")
    private var data: T? = null

    /**
     * Null entries are skipped before joining, so ["a", null, "b"] becomes "a, b"; a missing list
     * leaves error null.
     */
    fun toObjectErrorStringResponse(): ApiFullResponse<T> =
            ApiFullResponse(
                    state = state,
                    success = success,
                    status = status,
                    error = errors?.filterNotNull()
                            ?.joinToString(", ") { error ->
                                error
                            },
                    errorI18n = errorI18n,
                    data = data as T,
            )
}
