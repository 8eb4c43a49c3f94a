/*
 * Holds the order details gathered at checkout (profile, comment, call request, obtaining method)
 * and passes them through a Parcel; writeToParcel and the private constructor must handle the
 * fields in the same order.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.data.model.MethodOfObtaining
import ru.cynetro.petrovich.data.model.UserProfile

data class MakeOrderParams(
    var userProfile: UserProfile? = null,
    var comment: String? = null,
    var needPhoneCall: Boolean = false,
    var methodOfObtaining: MethodOfObtaining? = null
) : IntermediateParams, Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them; the obtaining method comes after an
     * int flag that says whether it is present.
     */
    private constructor(parcel: Parcel) : this(
        userProfile = parcel.readParcelable(MakeOrderParams::class.java.classLoader),
        comment = parcel.readString(),
        needPhoneCall = parcel.readInt() != 0,
        methodOfObtaining = if (parcel.readInt() != 0) MethodOfObtaining.CREATOR.createFromParcel(
            parcel
        ) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userProfile, flags)
        parcel.writeString(comment)
        parcel.writeInt(if (needPhoneCall) 1 else 0)
        // Writes 1 and then the method's own fields, or only 0 when it is null, so the reader
        // knows whether to call MethodOfObtaining.CREATOR.
        methodOfObtaining?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakeOrderParams> {
        override fun createFromParcel(parcel: Parcel): MakeOrderParams {
            return MakeOrderParams(parcel)
        }

        override fun newArray(size: Int): Array<MakeOrderParams?> {
            return arrayOfNulls(size)
        }
    }
}
