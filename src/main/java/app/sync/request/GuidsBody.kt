/*
 * Gson request body that serialises the guid list under the JSON key "guids".
 */
package app.sync.request

import com.google.gson.annotations.SerializedName

class GuidsBody(
    @SerializedName("guids")
    private val guids: List<String>
)
