/*
 * Request body holding one value that Gson serializes under the key guid.
 */
package api.request2

import com.google.gson.annotations.SerializedName

data class AddCompanyParams(@SerializedName("guid") val guid: String)
