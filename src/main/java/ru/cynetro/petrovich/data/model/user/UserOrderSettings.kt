/*
 * Holds the order-list completion setting inside UserSettings. Gson fills it from JSON, and it can
 * be passed through a Parcel. Writing puts a presence int first and the boolean as 1 or 0 only
 * when present. The Parcel constructor reads both back in that order.
 */
package ru.cynetro.petrovich.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.numeric.booleanOrDefault

data class UserOrderSettings(
        @SerializedName("isCompleteOrderList")
        private val _isCompleteOrderList: Boolean?
) : Parcelable {

    /**
     * Reads the presence int first and reads the boolean int only when that presence int is
     * nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    /**
     * Callers see booleanOrDefault's substitute for null, while the raw nullable value is what gets
     * parcelled.
     */
    val isCompleteOrderList
        get() = _isCompleteOrderList.booleanOrDefault()

    override fun describeContents(): Int = 0

    /**
     * Must mirror the constructor, so a null value becomes one 0 and true becomes 1 then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_isCompleteOrderList?.let { 1 } ?: 0)
        _isCompleteOrderList?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    companion object CREATOR : Parcelable.Creator<UserOrderSettings> {
        override fun createFromParcel(parcel: Parcel): UserOrderSettings =
                UserOrderSettings(parcel)

        override fun newArray(size: Int): Array<UserOrderSettings?> = arrayOfNulls(size)
    }
}
