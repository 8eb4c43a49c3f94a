/*
 * Gson-mapped holder for a numeric code read from the JSON "code" field.
 */
package api.model5

import com.google.gson.annotations.SerializedName

class ResultCode(
    @SerializedName("code")
    private val code: Long,
)
