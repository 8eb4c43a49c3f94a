/*
 * A single callback interval stored in RequestCallData, holding a machine string plus start and
 * end times. writeToParcel and the Parcel constructor share the order machine, start, end. The
 * LocalDateTime values go through Java serialization, because the class is Serializable.
 */
package ru.cynetro.petrovich.chat.data.model

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

/**
 * @param startTime - время начала
 * @param endTime - время конца
 */
data class RequestCallInterval(
    val machine: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime
) : Parcelable {

    /**
     * The casts throw if a stored time was null or of another type, and readString()!! throws if
     * the machine string was not written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(machine)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestCallInterval> {
            override fun createFromParcel(parcel: Parcel): RequestCallInterval = RequestCallInterval(parcel)

            override fun newArray(size: Int): Array<RequestCallInterval?> = arrayOfNulls(size)
        }
    }
}
