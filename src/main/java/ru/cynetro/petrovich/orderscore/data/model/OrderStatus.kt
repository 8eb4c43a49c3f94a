/*
 * Pairs a status code with display titles, parcels the code by its enum name, and maps each code
 * to a colour resource resolved through a Context.
 */
package ru.cynetro.petrovich.orderscore.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import ru.cynetro.petrovich.orderscore.R

data class OrderStatus(
    val code: OrderStatusCode,
    val title: String,
    var deliveryTitle: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(
                OrderStatusCode.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code.name)
        out.writeString(title)
        out.writeString(deliveryTitle)
    }

    fun resolveColor(context: Context): Int {
        // This when covers every OrderStatusCode, so a new constant fails to compile until it is
        // given a colour here.
        val color = when (code) {
            OrderStatusCode.N,
            OrderStatusCode.K,
            OrderStatusCode.W,
            OrderStatusCode.H,
            OrderStatusCode.T,
            OrderStatusCode.R,
            OrderStatusCode.E,
            OrderStatusCode.G
            -> R.color.orange_500
            OrderStatusCode.I,
            OrderStatusCode.J,
            OrderStatusCode.X,
            OrderStatusCode.O
            -> R.color.light_error

            OrderStatusCode.V,
            OrderStatusCode.F
            -> R.color.green_500
        }

        return ContextCompat.getColor(context, color)
    }
}
