/*
 * Gson wrapper for the masters list under the "list" key.
 */
package ru.cynetro.petrovich.data.remote.datamodels.checkout

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.checkout.Master

data class MasterListData(
    @SerializedName("list") private val _masters: List<Master>?
) {
    /**
     * Callers get an empty list, never null, when "list" is absent or null.
     */
    val masters: List<Master>
        get() = _masters ?: emptyList()
}
