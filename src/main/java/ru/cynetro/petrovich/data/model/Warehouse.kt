/*
 * Parcelable warehouse entry read by Gson, with a title, description, coordinates and a list of
 * cart items.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.data.model.cart.CartItem

@Parcelize
data class Warehouse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("coordinate")
    val coordinate: Coordinates?,
    @SerializedName("products")
    val products: List<CartItem>?,
) : Parcelable
