/*
 * Gson wrapper for a "list" of bank info entries.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.BankInfo

data class MembersData(
    @SerializedName("list")
    private val _list: List<BankInfo>?
) {
    /**
     * Falls back to an empty list when the key is missing or null.
     */
    val list: List<BankInfo>
        get() = _list ?: emptyList()
}
