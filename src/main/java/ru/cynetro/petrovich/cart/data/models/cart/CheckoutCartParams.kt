/*
 * Carries checkout inputs through a Parcel using hand-written Parcelable code. These inputs are
 * the user type, an optional company, coupons, two optional loyalty point amounts, chosen product
 * guids and a flag. writeToParcel and createFromParcel must use exactly the same field order and
 * encoding, so changing one requires the matching change in the other. Each nullable float is
 * preceded by an int presence flag, each collection by its size, and the boolean is stored as an
 * int.
 */
package ru.cynetro.petrovich.cart.data.models.cart

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.profile.data.model.Company

data class CheckoutCartParams(
    val userType: UserType,
    val company: Company?,
    val coupons: List<CartCoupon>,
    val clubLoyaltySpentPoint: Float?,
    val clubLoyaltyAccruePoints: Float?,
    val checkoutProductsGuids: Set<String>,
    val isBindLoyaltyCard: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name. On reading, valueOf throws if that name no longer exists
        // in UserType.
        out.writeString(this.userType.name)
        out.writeParcelable(company, flags)
        // The size prefix tells the reader how many parcelables follow; for example, two coupons
        // are written as 2 followed by two parcelables.
        out.writeInt(coupons.size)
        coupons.forEach { out.writeParcelable(it, flags) }

        // In the presence flag, 0 means null with no float after it, and 1 means a float follows;
        // for example, 150.5f is written as 1 then 150.5.
        if (clubLoyaltySpentPoint == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(clubLoyaltySpentPoint)
        }

        if (clubLoyaltyAccruePoints == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(clubLoyaltyAccruePoints)
        }

        // The set is written in its iteration order, and the reader rebuilds it as a LinkedHashSet
        // that keeps that order.
        out.writeInt(this.checkoutProductsGuids.size)
        checkoutProductsGuids.forEach { out.writeString(it) }

        out.writeInt(if (isBindLoyaltyCard) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutCartParams> = CartParamsCreator()
    }

    class CartParamsCreator : Parcelable.Creator<CheckoutCartParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CheckoutCartParams {
            val userType = UserType.valueOf(parcel.readString()!!)
            // This class's loader is passed so that the Company class can be resolved while
            // unparcelling.
            val company = parcel.readParcelable<Company>(CheckoutCartParams::class.java.classLoader)
            val couponsCount = parcel.readInt()
            val coupons = ArrayList<CartCoupon?>(couponsCount)
            repeat(couponsCount) {
                coupons.add(parcel.readParcelable<CartCoupon>(CheckoutCartParams::class.java.classLoader))
            }
            // Each flag read decides whether a float is read next, mirroring the writer. Reading
            // out of order would shift every later field.
            val clubLoyaltySpentPoint = if (parcel.readInt() == 0) null else parcel.readFloat()
            val clubLoyaltyAccruePoints = if (parcel.readInt() == 0) null else parcel.readFloat()
            val guidsCount = parcel.readInt()
            val checkoutProductsGuids = LinkedHashSet<String?>(guidsCount)
            repeat(guidsCount) { checkoutProductsGuids.add(parcel.readString()) }
            // Any nonzero int is treated as true.
            val isBindLoyaltyCard = parcel.readInt() != 0
            // Elements are passed on exactly as read from the parcel, without null checks
            return CheckoutCartParams(
                userType,
                company,
                coupons as List<CartCoupon>,
                clubLoyaltySpentPoint,
                clubLoyaltyAccruePoints,
                checkoutProductsGuids as Set<String>,
                isBindLoyaltyCard
            )
        }

        override fun newArray(size: Int): Array<CheckoutCartParams?> = arrayOfNulls(size)
    }
}
