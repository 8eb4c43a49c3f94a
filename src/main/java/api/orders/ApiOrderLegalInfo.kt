/*
 * Holds an order's legal name and legal-person flag, read from either snake_case or camelCase
 * keys.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderLegalInfo(
        @SerializedName(value = "legal_name", alternate = ["legalName"]) var legalName: String? = null,
        @SerializedName(value = "is_legal_person", alternate = ["isLegalPerson"]) var isLegalPerson: Boolean? = null
)
