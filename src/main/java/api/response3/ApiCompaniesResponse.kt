/*
 * Gson-mapped reply whose JSON key contractors fills the companies property.
 */
package api.response3

import app.api.model2.ApiCompany
import com.google.gson.annotations.SerializedName

data class ApiCompaniesResponse(@SerializedName("contractors") val companies: List<ApiCompany>?)
