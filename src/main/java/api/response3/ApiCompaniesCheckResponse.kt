/*
 * Gson-mapped validity flag and contractor list, both nullable when missing from the JSON.
 */
package api.response3

import app.api.model2.ApiCompany
import com.google.gson.annotations.SerializedName

class ApiCompaniesCheckResponse(
    @SerializedName("isValid") val isValid: Boolean?,
    @SerializedName("contractors") val contractors: List<ApiCompany>?
)
