/*
 * Holds the parameters of a checkout request: Gson serializes them under the names in the
 * SerializedName annotations, and the Android Parcelable contract carries them between components.
 * writeToParcel writes every field in declaration order, and the private Parcel constructor reads
 * them back in that exact order. A nullable enum, Boolean, Float, nested object or list is
 * preceded by an int presence flag (0 means null). Strings and readParcelable fields carry their
 * own null marker, so they have no flag. CREATOR is how Android rebuilds an instance, and it goes
 * through the private constructor.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.Company
import ru.cynetro.petrovich.data.model.UserProfile
import ru.cynetro.petrovich.data.model.checkout.Master

/**
 * Every field except os and needPhoneCall defaults to null, so a partly filled instance is valid.
 * couponNumber goes out under the key promoCode, and os defaults to "android".
 */
data class CheckoutParams(
        @SerializedName("type")
        var type: CheckoutType? = null,
        @SerializedName("base")
        var base: String? = null,
        @SerializedName("pickupPoint")
        var pickupPoint: SelectedPickupPoint? = null,
        @SerializedName("address")
        var address: Address? = null,
        @SerializedName("deliveryDate")
        var deliveryDate: String? = null,
        @SerializedName("deliveryType")
        var deliveryType: String? = null,
        @SerializedName("deliveryInterval")
        var deliveryInterval: String? = null,
        @SerializedName("deliveryArchway")
        var deliveryArchway: Boolean? = null,
        @SerializedName("archwayHeight")
        var archwayHeight: Float? = null,
        @SerializedName("driverComment")
        var driverComment: String? = null,
        @SerializedName("master")
        var master: Master? = null,
        @SerializedName("lifting")
        var lifting: CheckoutLiftingParams? = null,
        @SerializedName("services")
        var services: List<CheckoutServicesParams>? = null,
        @SerializedName("paymentType")
        var paymentType: String? = null,
        @SerializedName("userProfile")
        var userProfile: UserProfile? = null,
        @SerializedName("company")
        var company: Company? = null,
        @SerializedName("isWindowService")
        var isWindowService: Boolean? = null,
        @SerializedName("isGatheringService")
        var isGatheringService: Boolean? = null,
        @SerializedName("needPhoneCall")
        var needPhoneCall: Boolean = false,
        @SerializedName("promoCode")
        var couponNumber: String? = null,
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("os")
        val os: String = "android"
) : Parcelable {
    // Reads must mirror writeToParcel one for one, so adding, removing or reordering a field means
    // changing both places. Otherwise each later read consumes the wrong bytes.
    @SuppressLint("ParcelClassLoader")
    private constructor(source: Parcel) : this(
            when (source.readInt() == 0) {
                // A flag of 0 gives null. Otherwise the enum constant is looked up by name, and
                // valueOf throws if no constant has that name.
                true -> null
                else -> CheckoutType.valueOf(source.readString()!!)
            },//type
            source.readString(),
            when (source.readInt() == 0) {
                // The nested object is read straight from this parcel with no class header,
                // matching the direct writeToParcel call on the write side.
                true -> null
                else -> SelectedPickupPoint.CREATOR.createFromParcel(source)
            },
            source.readParcelable(CheckoutParams::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            when (source.readInt() == 0) {
                // A Boolean takes two ints: the presence flag, then 1 or 0. For example, false is
                // written as 1,0 and null as a single 0.
                true -> null
                else -> source.readInt() != 0
            },
            when (source.readInt() == 0) {
                // A Float is stored as the presence flag followed by the float itself.
                true -> null
                else -> source.readFloat()
            }, //archwayHeight
            source.readString(),
            when (source.readInt() == 0) {
                true -> null
                else -> Master.CREATOR.createFromParcel(source)
            },
            when (source.readInt() == 0) {
                true -> null
                else -> CheckoutLiftingParams.CREATOR.createFromParcel(source)
            },
            when (source.readInt() == 0) {
                true -> null
                else -> {
                    // The element count comes right after the presence flag, so an empty list
                    // (1,0) reads back as an empty list, not null.
                    val len = source.readInt()
                    ArrayList<CheckoutServicesParams>(len).apply {
                        repeat(len) {
                            // Each element consumes its own fields from the shared parcel in
                            // order.
                            add(CheckoutServicesParams.CREATOR.createFromParcel(source))
                        }
                    }
                }
            },
            source.readString(),
            source.readParcelable(CheckoutParams::class.java.classLoader),
            source.readParcelable(CheckoutParams::class.java.classLoader),
            when (source.readInt() == 0) {
                true -> null
                else -> source.readInt() != 0
            },
            when (source.readInt() == 0) {
                true -> null
                else -> source.readInt() != 0
            },
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString()!!
    )

    override fun describeContents() = 0

    // with(dest) makes the Parcel the receiver, so the bare write calls go to dest.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (type == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                // The constant's name is stored rather than its ordinal, so reordering the enum is
                // harmless but renaming a constant breaks existing parcels.
                writeString(type!!.name)
            }
        }
        writeString(base)
        when (pickupPoint == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                pickupPoint!!.writeToParcel(this, flags)
            }
        }
        // writeParcelable records the class name and handles null itself, which is why no flag
        // precedes it.
        writeParcelable(address, flags)
        writeString(deliveryDate)
        writeString(deliveryType)
        writeString(deliveryInterval)
        when (deliveryArchway == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (deliveryArchway!!) 1 else 0)
            }
        }
        when (archwayHeight == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                writeFloat(archwayHeight!!)
            }
        }
        writeString(driverComment)
        when (master == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                master!!.writeToParcel(this, flags)
            }
        }
        when (lifting == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                lifting!!.writeToParcel(this, flags)
            }
        }
        when (services == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                // The size is written before the elements so the reader knows how many to read.
                writeInt(services!!.size)
                services!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        writeString(paymentType)
        writeParcelable(userProfile, flags)
        writeParcelable(company, flags)
        when (isWindowService == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isWindowService!!) 1 else 0)
            }
        }
        when (isGatheringService == null) {
            true -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isGatheringService!!) 1 else 0)
            }
        }
        // needPhoneCall is non-null, so a single int holds it with no presence flag.
        writeInt(if (needPhoneCall) 1 else 0)
        writeString(couponNumber)
        writeString(comment)
        // os is written last, matching the final read in the constructor.
        writeString(os)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutParams> = object : Parcelable.Creator<CheckoutParams> {
            // Delegates to the private constructor, which consumes the parcel from its current
            // position.
            override fun createFromParcel(source: Parcel): CheckoutParams = CheckoutParams(source)
            // Returns an array with every slot null, as the Creator contract expects.
            override fun newArray(size: Int): Array<CheckoutParams?> = arrayOfNulls(size)
        }
    }
}
