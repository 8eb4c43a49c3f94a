/*
 * Gson-bound suggestion holding a text and a query, both nullable.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

data class AutocompleteSuggest(
  @SerializedName("text") val text: String?,
  @SerializedName("query") val query: String?,
)
