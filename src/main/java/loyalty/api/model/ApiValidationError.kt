/*
 * Gson-parsed validation error naming a field and message, both null when absent.
 */
package loyalty.api.model

import com.google.gson.annotations.SerializedName

class ApiValidationError {

    @SerializedName("field")
    val field: String? = null

    @SerializedName("message")
    val message: String? = null
}
