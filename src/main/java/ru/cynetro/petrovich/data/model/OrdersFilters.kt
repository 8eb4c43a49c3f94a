/*
 * Holds mutable filter state for an order list: a status filter and an optional pair of Long
 * bounds, where the defaults mean no filtering. It is parcelled as the enum constant name followed
 * by the range as a Serializable.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrdersFilters(
    @SerializedName("statusFilter")
    var statusFilter: OrdersStatusFilter = OrdersStatusFilter.ALL,
    @SerializedName("range")
    var range: Pair<Long, Long>? = null
) : Parcelable {
    /**
     * The unchecked cast is needed because readSerializable is untyped. valueOf throws if the
     * stored name matches no OrdersStatusFilter constant.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        OrdersStatusFilter.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Pair<Long, Long>?
    )

    fun clearFilters() {
        statusFilter = OrdersStatusFilter.ALL
        range = null
    }

    /**
     * True when either field differs from the defaults that clearFilters restores.
     */
    val isFiltersApplied get() = statusFilter != OrdersStatusFilter.ALL || range != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusFilter.name)
        parcel.writeSerializable(range)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrdersFilters> {
            override fun createFromParcel(parcel: Parcel): OrdersFilters {
                return OrdersFilters(parcel)
            }

            override fun newArray(size: Int): Array<OrdersFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
