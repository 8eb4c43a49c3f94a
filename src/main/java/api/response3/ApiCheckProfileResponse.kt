/*
 * Gson-mapped profile check result; isCorrect accepts either JSON key.
 */
package api.response3

import com.google.gson.annotations.SerializedName

data class ApiCheckProfileResponse(
    @SerializedName(value = "is_correct", alternate = ["isCorrect"]) val isCorrect: Boolean?
)
