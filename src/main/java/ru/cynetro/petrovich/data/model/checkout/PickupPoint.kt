/*
 * Holds a checkout pickup location that Gson parses from JSON through the SerializedName keys and
 * that Android components pass around as a Parcelable. Nullable text fields keep their raw value
 * in private properties and are exposed through non-null getters that fall back via orDefault,
 * while the parcel keeps the raw nulls. writeToParcel and CREATOR must list the fields in the same
 * order, since a Parcel carries no field names.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.Coordinates
import app.numeric.orDefault

data class PickupPoint(
    @SerializedName("id")
    val id: String,
    @SerializedName("variantId")
    val variantId: String,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("address")
    private val _address: String?,
    @SerializedName("coordinates")
    val coordinates: Coordinates?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("supplyDate")
    val supplyDate: Long?,
    @SerializedName("workTime")
    private val _workTime: String?,
) : Parcelable {

    /**
     * The getter runs on each access, so _address keeps its null and only callers see the
     * fallback.
     */
    val address: String
        get() = _address.orDefault()

    val title: String
        get() = _title.orDefault()

    val workTime: String
        get() = _workTime.orDefault()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(variantId)
        dest.writeString(_title)
        dest.writeString(_address)
        dest.writeParcelable(coordinates, flags)
        // Float and Long have no null form in a Parcel, so a 0/1 presence flag comes first: price
        // 12.5 writes 1 then 12.5, null writes only 0, and the reader then skips readFloat.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        if (supplyDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(supplyDate)
        }
        dest.writeString(_workTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupPoint> = object : Parcelable.Creator<PickupPoint> {
            // id and variantId are asserted non-null, so a parcel holding a null string in either
            // slot throws here.
            override fun createFromParcel(source: Parcel) = PickupPoint(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readParcelable(PickupPoint::class.java.classLoader),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PickupPoint>(size)
        }
    }
}
