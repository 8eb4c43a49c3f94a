/*
 * Reads an optional list of validation errors, which is null rather than empty when the key is
 * absent.
 */
package loyalty

import com.google.gson.annotations.SerializedName
import loyalty.api.model.ApiValidationError

class WarningsResponse {
    @SerializedName("warnings")
    val warnings: List<ApiValidationError>? = null
}
