/*
 * One way a product can be supplied, as read by Gson. It has a type, a total, a delivery type, two
 * timestamps, a flag and the per-base remains. Nullable private fields hold the raw JSON, and
 * public getters give non-null values through fallbacks or the orZero and orDefault helpers.
 * Parceling writes a 0/1 marker before each nullable field, then writes basesRemains as a bare
 * count and items. The parcel constructor must consume the fields in the same order.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.numeric.orDefault
import app.numeric.orZero

/**
 * basesRemains is filled from either the key basesRemains or the key baseRemains.
 */
data class RemainsSupplyWay(
        @SerializedName("supplyWayType")
        private val _supplyWayType: SupplyWayType?,
        @SerializedName("total")
        private val _total: Float?,
        @SerializedName("deliveryType")
        private val _deliveryType: SupplyWayDeliveryType?,
        @SerializedName("requestDate")
        private val _requestDate: Long?,
        @SerializedName("supplyDate")
        private val _supplyDate: Long?,
        @SerializedName("isShowRemainsAmount")
        private val _isShowRemainsAmount: Boolean?,
        @SerializedName(value = "basesRemains", alternate = ["baseRemains"])
        val basesRemains: List<BasesRemains>
) : Parcelable {

    /**
     * A null type is reported as UNKNOWN. The field itself stays null for parceling.
     */
    val supplyWayType: SupplyWayType
        get() = _supplyWayType ?: SupplyWayType.UNKNOWN

    /**
     * A missing total is passed through orZero rather than exposed as null.
     */
    val total: Float
        get() = _total.orZero()

    val deliveryType: SupplyWayDeliveryType
        get() = _deliveryType ?: SupplyWayDeliveryType.UNKNOWN

    /**
     * The raw value goes through orZero and is then multiplied by 1000 on every read, so a stored
     * 1700 reads as 1700000. The parcel keeps the unscaled value, so the factor is never applied
     * twice.
     */
    val requestDate: Long
        get() = _requestDate.orZero() * 1000L

    val supplyDate: Long
        get() = _supplyDate.orZero() * 1000L

    /**
     * The raw Boolean goes through orDefault. The parcel still records whether it was null.
     */
    val isShowRemainsAmount: Boolean
        get() = _isShowRemainsAmount.orDefault()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemainsSupplyWay> = object : Parcelable.Creator<RemainsSupplyWay> {
            override fun newArray(size: Int): Array<RemainsSupplyWay?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): RemainsSupplyWay {
                return RemainsSupplyWay(`in`)
            }
        }
    }

    /**
     * Each nullable field is read as a marker and then its value. The flag is an int where any
     * non-zero value means true. basesRemains has no marker: its count is read directly, followed
     * by that many items from BasesRemains.CREATOR.
     */
    private constructor(`in`: Parcel) : this(
            _supplyWayType = if (`in`.readInt() == 0) null else SupplyWayType.valueOf(`in`.readString()!!),
            _total = if (`in`.readInt() == 0) null else `in`.readFloat(),
            _deliveryType = if (`in`.readInt() == 0) null else SupplyWayDeliveryType.valueOf(`in`.readString()!!),
            _requestDate = if (`in`.readInt() == 0) null else `in`.readLong(),
            _supplyDate = if (`in`.readInt() == 0) null else `in`.readLong(),
            _isShowRemainsAmount = if (`in`.readInt() == 0) null else `in`.readInt() != 0,
            basesRemains = List(`in`.readInt()) { BasesRemains.CREATOR.createFromParcel(`in`) }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (type, total, delivery type, request date, supply date, flag, remains)
     * must match the parcel constructor one for one. Any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_supplyWayType == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(_supplyWayType.name)
        }
        if (_total == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(_total)
        }
        if (_deliveryType == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(_deliveryType.name)
        }
        if (_requestDate == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(_requestDate)
        }
        if (_supplyDate == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(_supplyDate)
        }
        if (_isShowRemainsAmount == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A Boolean has no direct write here, so it is stored as the int 1 or 0.
            dest.writeInt(if (_isShowRemainsAmount) 1 else 0)
        }
        // Size followed by the items, without per-item null markers
        dest.writeInt(basesRemains.size)
        for (remains in basesRemains) {
            remains.writeToParcel(dest, flags)
        }
    }
}
