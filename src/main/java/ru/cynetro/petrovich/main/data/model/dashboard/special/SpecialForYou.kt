/*
 * Carries one personal special offer between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. The writer and the reader must handle the same fields in the same
 * order with the same types, because a Parcel holds no field names. Enums are stored by constant
 * name, dates go through Java serialization, and the two nullable scalars are each preceded by a
 * 0/1 presence flag.
 */
package ru.cynetro.petrovich.main.data.model.dashboard.special

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.cynetro.petrovich.commoncore.data.model.ActionCampaignType

class SpecialForYou(
    val type: ActionCampaignType,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val name: String,
    val isActive: Boolean,
    val description: String,
    val value: Int?,
    val cities: List<String>,
    val minAmount: Int,
    val maxAmount: Int,
    val quantity: Int,
    val accountedLimitType: SpecialForYouAccountedLimitType?,
    val profitValue: Double,
    val profitType: SpecialForYouProfitType,
    val isPersonal: Boolean,
    val isMultiUse: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is written by name, and reading restores it with valueOf, which throws
        // IllegalArgumentException if no constant has that name.
        out.writeString(type.name)
        // LocalDateTime is Serializable, and a null date is written as a null serializable and
        // read back as null.
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeString(name)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeString(description)
        // A flag of 0 means null and nothing else is written; otherwise the flag is 1 and the
        // number follows, so value 15 writes 1 and then 15.
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
        out.writeStringList(cities)
        out.writeInt(minAmount)
        out.writeInt(maxAmount)
        out.writeInt(quantity)
        // This uses the same presence-flag scheme as value, with the enum name written after the
        // flag 1.
        if (accountedLimitType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(accountedLimitType.name)
        }
        out.writeDouble(profitValue)
        out.writeString(profitType.name)
        out.writeInt(if (isPersonal) 1 else 0)
        out.writeInt(if (isMultiUse) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialForYou> = object : Parcelable.Creator<SpecialForYou> {
            // Each read here mirrors a write in writeToParcel. Reordering or dropping one on
            // either side shifts every later read onto the wrong field.
            override fun createFromParcel(parcel: Parcel): SpecialForYou = SpecialForYou(
                type = ActionCampaignType.valueOf(parcel.readString()!!),
                startDate = parcel.readSerializable() as LocalDateTime?,
                endDate = parcel.readSerializable() as LocalDateTime?,
                name = parcel.readString()!!,
                isActive = parcel.readInt() != 0,
                description = parcel.readString()!!,
                value = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                cities = parcel.createStringArrayList()!!,
                minAmount = parcel.readInt(),
                maxAmount = parcel.readInt(),
                quantity = parcel.readInt(),
                accountedLimitType = if (parcel.readInt() == 0) {
                    null
                } else {
                    SpecialForYouAccountedLimitType.valueOf(parcel.readString()!!)
                },
                profitValue = parcel.readDouble(),
                profitType = SpecialForYouProfitType.valueOf(parcel.readString()!!),
                isPersonal = parcel.readInt() != 0,
                isMultiUse = parcel.readInt() != 0
            )

            // This method lets the platform allocate typed arrays when it unparcels collections of
            // offers.
            override fun newArray(size: Int): Array<SpecialForYou?> = arrayOfNulls(size)
        }
    }
}
