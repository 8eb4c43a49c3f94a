/*
 * A quick link on a product with a type, image, title, description and navigation target, moved
 * through a Parcel. The navigation part is written by its own writeToParcel and read back by
 * ProductFastLinkNavigation.CREATOR. It must sit in the same position in both methods, or every
 * later read shifts.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFastLink(
    val type: ProductFastLinkType,
    val image: String,
    val title: String,
    val description: String,
    val navigation: ProductFastLinkNavigation
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is stored by name, and valueOf in the creator throws IllegalArgumentException
        // for a name that is not a constant.
        out.writeString(type.name)
        out.writeString(image)
        out.writeString(title)
        out.writeString(description)
        navigation.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFastLink> = FastLinkCreator()
    }

    class FastLinkCreator : Parcelable.Creator<ProductFastLink> {

        override fun createFromParcel(parcel: Parcel) = ProductFastLink(
            ProductFastLinkType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ProductFastLinkNavigation.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductFastLink>(size)
    }
}
