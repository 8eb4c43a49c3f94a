/*
 * Holds the "kits" array that Gson parses; a missing or null array reads as an empty list.
 */
package ru.cynetro.petrovich.data.remote.datamodels.kits

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.kits.AlnoBex

data class KitsData(@SerializedName("kits") private val _kits: List<AlnoBex>?) {
    val kits: List<AlnoBex>
        get() = this._kits ?: emptyList()
}
