/*
 * Holds one promotion's data as an immutable value that can be shown as a colored label, compared
 * in diffed lists and sent through an Android Parcel. The constructor hands promoId, titleShort
 * and color to ColoredLabel. equals and hashCode cover all seventeen constructor fields. The diff
 * methods judge identity by promoId alone and content by full equality. writeToParcel and
 * PromoCreator.createFromParcel must walk the fields in the same order, with PromoMobileData's
 * layout embedded midway, so any added or reordered field must change both.
 */
package ru.cynetro.petrovich.commoncore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem
import app.labels.ColoredLabel

class Promo(
		val promoId: Long,
		val promoGuid: String,
		val title: String,
		val titleShort: String,
		val titleActivity: String?,
		val description: String,
		val isUnlimited: Boolean,
		val descLink: String,
		val beginDate: Long?,
		val endDate: Long?,
		private val color: String,
		val promoSteps: List<String>,
		val isOnlyFizUser: Boolean,
		val descriptionForOnlyFizUser: String,
		val mobileData: PromoMobileData,
		val imageTop: String,
		val isGift: Boolean
) : ColoredLabel(promoId, titleShort, color), Parcelable, DiffItem<Promo> {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Promo> = PromoCreator()
	}

	override fun describeContents(): Int = 0

	/**
	 * Compares every constructor field, including the private color, so two promos with the same
	 * promoId but any other difference are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Promo) return false

		if (promoId != other.promoId) return false
		if (promoGuid != other.promoGuid) return false
		if (title != other.title) return false
		if (titleShort != other.titleShort) return false
		if (titleActivity != other.titleActivity) return false
		if (description != other.description) return false
		if (isUnlimited != other.isUnlimited) return false
		if (descLink != other.descLink) return false
		if (beginDate != other.beginDate) return false
		if (endDate != other.endDate) return false
		if (color != other.color) return false
		if (promoSteps != other.promoSteps) return false
		if (isOnlyFizUser != other.isOnlyFizUser) return false
		if (descriptionForOnlyFizUser != other.descriptionForOnlyFizUser) return false
		if (mobileData != other.mobileData) return false
		if (imageTop != other.imageTop) return false
		if (isGift != other.isGift) return false

		return true
	}

	/**
	 * Combines the same fields as equals, in declaration order, multiplying by 31 at each step, so
	 * equal promos hash equally; a null titleActivity, beginDate or endDate contributes 0.
	 */
	override fun hashCode(): Int {
		var result = promoId.hashCode()
		result = 31 * result + promoGuid.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + titleShort.hashCode()
		result = 31 * result + (titleActivity?.hashCode() ?: 0)
		result = 31 * result + description.hashCode()
		result = 31 * result + isUnlimited.hashCode()
		result = 31 * result + descLink.hashCode()
		result = 31 * result + (beginDate?.hashCode() ?: 0)
		result = 31 * result + (endDate?.hashCode() ?: 0)
		result = 31 * result + color.hashCode()
		result = 31 * result + promoSteps.hashCode()
		result = 31 * result + isOnlyFizUser.hashCode()
		result = 31 * result + descriptionForOnlyFizUser.hashCode()
		result = 31 * result + mobileData.hashCode()
		result = 31 * result + imageTop.hashCode()
		result = 31 * result + isGift.hashCode()
		return result
	}

	/**
	 * Identity for the diff is promoId alone, so an edited promo with the same id counts as the
	 * same item with changed content.
	 */
	override fun isSameAs(other: Promo): Boolean {
		return promoId == other.promoId
	}

	override fun hasSameContentAs(other: Promo): Boolean {
		return this == other
	}

	/**
	 * Always null, so no partial-change payload is offered for a changed promo.
	 */
	override fun computeChangePayload(other: Promo): Any? {
		return null
	}

	override fun toString(): String {
		return "Promo(promoId=$promoId, promoGuid=$promoGuid, title=$title, titleShort=$titleShort, titleActivity=$titleActivity, " +
				"description=$description, isUnlimited=$isUnlimited, descLink=$descLink, beginDate=$beginDate, endDate=$endDate, " +
				"color=$color, promoSteps=$promoSteps, isOnlyFizUser=$isOnlyFizUser, descriptionForOnlyFizUser=$descriptionForOnlyFizUser, " +
				"mobileData=$mobileData, imageTop=$imageTop, isGift=$isGift)"
	}

	/**
	 * Booleans go out as 1 or 0 ints; a nullable long goes out as a presence int followed by the
	 * value only when present, e.g. beginDate = null writes just 0, while beginDate = 5 writes 1
	 * then 5.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(promoId)
		out.writeString(promoGuid)
		out.writeString(title)
		out.writeString(titleShort)
		// titleActivity may be null; writeString accepts that, and createFromParcel reads it back
		// without a non-null assertion.
		out.writeString(titleActivity)
		out.writeString(description)
		out.writeInt(if (isUnlimited) 1 else 0)
		out.writeString(descLink)
		if (beginDate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(beginDate)
		}
		if (endDate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(endDate)
		}
		out.writeString(color)
		out.writeStringList(promoSteps)
		out.writeInt(if (isOnlyFizUser) 1 else 0)
		out.writeString(descriptionForOnlyFizUser)
		// mobileData's fields are written inline at this point, so they must be read back here
		// with PromoMobileData.CREATOR.
		mobileData.writeToParcel(out, flags)
		out.writeString(imageTop)
		out.writeInt(if (isGift) 1 else 0)
	}

	class PromoCreator : Parcelable.Creator<Promo> {
		/**
		 * Reads fields in exactly the order writeToParcel wrote them; each !! throws if a non-null
		 * string or the step list comes back null.
		 */
		override fun createFromParcel(parcel: Parcel): Promo {
			val promoId = parcel.readLong()
			val promoGuid = parcel.readString()!!
			val title = parcel.readString()!!
			val titleShort = parcel.readString()!!
			val titleActivity = parcel.readString()
			val description = parcel.readString()!!
			val isUnlimited = parcel.readInt() != 0
			val descLink = parcel.readString()!!
			// The flag is read first, and the long only when the flag is nonzero, mirroring the
			// write side.
			val beginDate = if (parcel.readInt() == 0) null else parcel.readLong()
			val endDate = if (parcel.readInt() == 0) null else parcel.readLong()
			val color = parcel.readString()!!
			val promoSteps = parcel.createStringArrayList()!!
			val isOnlyFizUser = parcel.readInt() != 0
			val descriptionForOnlyFizUser = parcel.readString()!!
			val mobileData = PromoMobileData.CREATOR.createFromParcel(parcel)
			val imageTop = parcel.readString()!!
			val isGift = parcel.readInt() != 0
			return Promo(
					promoId = promoId,
					promoGuid = promoGuid,
					title = title,
					titleShort = titleShort,
					titleActivity = titleActivity,
					description = description,
					isUnlimited = isUnlimited,
					descLink = descLink,
					beginDate = beginDate,
					endDate = endDate,
					color = color,
					promoSteps = promoSteps,
					isOnlyFizUser = isOnlyFizUser,
					descriptionForOnlyFizUser = descriptionForOnlyFizUser,
					mobileData = mobileData,
					imageTop = imageTop,
					isGift = isGift)
		}

		override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
	}

}
