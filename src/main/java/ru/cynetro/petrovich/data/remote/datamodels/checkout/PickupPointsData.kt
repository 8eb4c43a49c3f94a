/*
 * Parcelable Gson wrapper for pickup points under "list", so the result can pass between Android
 * components in a Bundle or Intent.
 */
package ru.cynetro.petrovich.data.remote.datamodels.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.data.model.checkout.PickupPoint

@Parcelize
data class PickupPointsData(
    @SerializedName("list") private val _list: List<PickupPoint>?
) : Parcelable {
    /**
     * Maps a null or missing list to an empty one; as a body property it is not parcelled itself.
     */
    val list: List<PickupPoint>
        get() = _list ?: emptyList()
}
