/*
 * Gson model that groups a certificate's files under one type string.
 */
package api.model3

import com.google.gson.annotations.SerializedName

data class ApiProductCertificate(
    @SerializedName("type")
    val type: String,

    @SerializedName("files")
    val files: List<ApiProductCertificateFile>
)
