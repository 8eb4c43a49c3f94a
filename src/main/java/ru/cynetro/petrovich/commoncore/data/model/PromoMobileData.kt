/*
 * Holds the icon, banner, banner color and home-page banner data that a Promo carries, and parcels
 * them as four fields in a fixed order. Promo writes it by calling writeToParcel directly and
 * reads it with CREATOR, so this layout sits inside Promo's parcel and its field order must stay
 * matched on both sides.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable

class PromoMobileData(
		val icon: String,
		val banner: String,
		val bannerBackgroundColor: Int,
		val homePageBanner: String
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PromoMobileData> = PromoMobileDataCreator()
	}

	override fun describeContents(): Int = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PromoMobileData) return false

		if (icon != other.icon) return false
		if (banner != other.banner) return false
		if (bannerBackgroundColor != other.bannerBackgroundColor) return false
		if (homePageBanner != other.homePageBanner) return false

		return true
	}

	override fun hashCode(): Int {
		var result = icon.hashCode()
		result = 31 * result + banner.hashCode()
		// bannerBackgroundColor is already an Int, so it is added as is rather than through
		// hashCode().
		result = 31 * result + bannerBackgroundColor
		result = 31 * result + homePageBanner.hashCode()
		return result
	}

	override fun toString(): String {
		return "PromoMobileData(icon=$icon, banner=$banner, bannerBackgroundColor=$bannerBackgroundColor, homePageBanner=$homePageBanner)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(icon)
		out.writeString(banner)
		out.writeInt(bannerBackgroundColor)
		out.writeString(homePageBanner)
	}

	class PromoMobileDataCreator : Parcelable.Creator<PromoMobileData> {
		/**
		 * Reads the three strings and the int in write order; a null string fails its !!
		 * assertion.
		 */
		override fun createFromParcel(parcel: Parcel): PromoMobileData {
			val icon = parcel.readString()!!
			val banner = parcel.readString()!!
			val bannerBackgroundColor = parcel.readInt()
			val homePageBanner = parcel.readString()!!
			return PromoMobileData(
					icon = icon,
					banner = banner,
					bannerBackgroundColor = bannerBackgroundColor,
					homePageBanner = homePageBanner
			)
		}

		override fun newArray(size: Int): Array<PromoMobileData?> = arrayOfNulls(size)
	}
}
