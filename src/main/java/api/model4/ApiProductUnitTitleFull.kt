/*
 * Gson-mapped holder of three optional unit title strings keyed tvorit, vinit and imenit.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiProductUnitTitleFull(

    @SerializedName("tvorit")
    val tvorit: String?,

    @SerializedName("vinit")
    val vinit: String?,

    @SerializedName("imenit")
    val imenit: String?
)
