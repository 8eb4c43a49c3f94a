/*
 * Holds one search suggestion read by Gson, made up of a nullable kind and a nullable text value.
 * The override of toString gives the same form a data class generates.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

data class ApiSearchSuggestion(
        @SerializedName("type")
        val type: Type?,

        @SerializedName("value")
        val value: String?
)  {
        enum class Type {
                @SerializedName("history")
                HISTORY,

                @SerializedName("popular")
                POPULAR
        }

    override fun toString(): String {
        return "ApiSearchSuggestion(type=$type, value=$value)"
    }
}
