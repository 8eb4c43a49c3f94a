/*
 * Reads a single nullable exists flag, which stays null when the key is absent.
 */
package loyalty

import com.google.gson.annotations.SerializedName

class ExistsResponse {
    @SerializedName("exists")
    val exists: Boolean? = null
}
