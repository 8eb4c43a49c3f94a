/*
 * Gson model of one author detail, mapping JSON keys name, label and value.
 */
package review.api

import com.google.gson.annotations.SerializedName

class AuthorDetail(
        @SerializedName("name")
        private val name: String,
        @SerializedName("label")
        private val label: String,
        @SerializedName("value")
        private val value: String
)
