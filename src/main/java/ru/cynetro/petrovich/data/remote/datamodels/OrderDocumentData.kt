/*
 * Gson model for a JSON object carrying a document name and file string.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class OrderDocumentData(
    @SerializedName("name")
    val name: String,
    @SerializedName("file")
    val file: String
)
