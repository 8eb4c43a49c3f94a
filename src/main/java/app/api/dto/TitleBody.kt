/*
 * Gson body carrying one title string under the JSON key title.
 */
package app.api.dto

import com.google.gson.annotations.SerializedName

class TitleBody(
        @SerializedName("title") val title: String
)
