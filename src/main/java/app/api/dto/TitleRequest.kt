/*
 * Gson payload wrapping one title string, serialized under the JSON key title.
 */
package app.api.dto

import com.google.gson.annotations.SerializedName

class TitleRequest(
        @SerializedName("title") val title: String
)
