/*
 * Describes a payment option whose JSON fields may all be missing, and exposes a non-null id and
 * title through fallbacks. Every nullable non-string field is parcelled as a presence int (1
 * present, 0 null) followed by the value. createFromParcel reads in the same order, so the two
 * must change together.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.checkout.PaymentId
import app.numeric.orDefault

data class PaymentType(
    @SerializedName("id")
    private val _id: PaymentId?,
    @SerializedName("title")
    private val _title: String?,
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("vat")
    val vatPercent: Double?,
    @SerializedName("isWindowService")
    val isWindowService: Boolean?,
    @SerializedName("isDelivery")
    val isDelivery: Boolean?
) : Parcelable {
    /**
     * A missing id falls back to PaymentId.UNSUPPORTED, so this getter never returns null.
     */
    val id: PaymentId
        get() = _id ?: PaymentId.UNSUPPORTED

    val title: String
        get() = _title.orDefault()

    /**
     * For example, vatPercent = 20.0 writes int 1 and then the double 20.0. A null vatPercent
     * writes only int 0, and the reader then skips readDouble.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns Unit, which is non-null, so the elvis branch runs only when _id is null.
        _id?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(_title)
        parcel.writeString(notice)
        vatPercent?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        isWindowService?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isDelivery?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentType> {
            override fun createFromParcel(parcel: Parcel): PaymentType {
                return PaymentType(
                    if (parcel.readInt() == 0) null else PaymentId.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
