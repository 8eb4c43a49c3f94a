/*
 * Models a cart promotion campaign that can be passed through an Android Parcel and compared
 * through the DiffItem methods. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: id, type name, name, description.
 */
package ru.cynetro.petrovich.cartcore.data.model.cart

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem
import ru.cynetro.petrovich.commoncore.data.model.ActionCampaignType

class CartActionCampaign(
    val id: String,
    val type: ActionCampaignType,
    val name: String,
    val description: String,
) : DiffItem<CartActionCampaign>, Parcelable {

    /**
     * CartActionCampaign is not a data class, so identity is decided by id rather than by ==.
     */
    override fun isSameAs(other: CartActionCampaign): Boolean = id == other.id

    /**
     * Returns null for every pair, so no partial-update payload is ever offered.
     */
    override fun computeChangePayload(other: CartActionCampaign): Any? = null

    override fun hasSameContentAs(other: CartActionCampaign): Boolean =
        id == other.id && type == other.type && name == other.name && description == other.description

    companion object CREATOR : Parcelable.Creator<CartActionCampaign> {
        override fun createFromParcel(parcel: Parcel) = CartActionCampaign(
            parcel.readString()!!,
            ActionCampaignType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CartActionCampaign>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type.name)
        dest.writeString(this.name)
        dest.writeString(this.description)
    }

}
