/*
 * Gson request body naming an estimate item and the operation to apply to it.
 */
package ru.cynetro.petrovich.data.remote.requestsparams

import com.google.gson.annotations.SerializedName

data class ChangeTordeTecParams(
    @SerializedName("estimateItemId")
    val estimateItemId: String,
    @SerializedName("operation")
    val operation: ProductOperation
) {
    /**
     * Starts as null and is only assigned after construction.
     */
    @SerializedName("amount")
    var amount: Float? = null
}
