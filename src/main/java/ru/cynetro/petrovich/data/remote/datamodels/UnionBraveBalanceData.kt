/*
 * Gson target for a response body holding a nullable integer balance.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

data class UnionBraveBalanceData(
    @SerializedName("balance") val balance: Int?
)
