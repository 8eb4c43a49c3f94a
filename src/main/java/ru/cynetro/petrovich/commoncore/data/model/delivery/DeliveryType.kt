/*
 * Holds a delivery option's title, description and type string, with value equality over all three
 * fields and Parcel support. writeToParcel and DeliveryTypeCreator use the same order (title,
 * description, type), and any new field must be added to both in step.
 */
package ru.cynetro.petrovich.commoncore.data.model.delivery

import android.os.Parcel
import android.os.Parcelable

class DeliveryType(
        val title: String,
        val description: String,
        val type: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryType> = DeliveryTypeCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * All three strings take part, so matching title and type with a different description are
     * still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryType) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryType(title=$title, description=$description, type=$type)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(type)
    }

    class DeliveryTypeCreator : Parcelable.Creator<DeliveryType> {
        override fun createFromParcel(parcel: Parcel): DeliveryType {
            val title = parcel.readString()
            val description = parcel.readString()
            val type = parcel.readString()
            // The !! assertions run at this call, so a null string read from the parcel throws
            // here before any DeliveryType is built.
            return DeliveryType(
                    title = title!!,
                    description = description!!,
                    type = type!!
            )
        }

        override fun newArray(size: Int): Array<DeliveryType?> = arrayOfNulls(size)
    }
}
