/*
 * Holds a user's active, available and unavailable coupons as Gson parses them, and carries them
 * across a Parcel. Any list may be missing in JSON. The public getters turn null into an empty
 * list, while the private fields keep null so that it survives parcelling. writeToParcel and
 * CREATOR share one layout, taking the lists in the fixed order active, available, unavailable.
 * For each list they write a flag int (0 for null), then the size, then each element through its
 * own parcel code.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserCoupons(
	@SerializedName("active")
	private val _active: List<ActiveCoupon>?,

	@SerializedName("available")
	private val _available: List<Coupon>?,

	@SerializedName("unavailable")
	private val _unavailable: List<Coupon>?
) : Parcelable {
	val active get() = _active.orEmpty()

	val available get() = _available.orEmpty()

	val unavailable get() = _unavailable.orEmpty()

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserCoupons> = object : Parcelable.Creator<UserCoupons> {
			override fun createFromParcel(source: Parcel) = UserCoupons(
				_active = if (source.readInt() != 0) {
					val size = source.readInt()
					ArrayList<ActiveCoupon>(size).apply {
						repeat(size) {
							add(ActiveCoupon.CREATOR.createFromParcel(source))
						}
					}
				} else null,
				_available = if (source.readInt() != 0) {
					val size = source.readInt()
					ArrayList<Coupon>(size).apply {
						repeat(size) {
							add(Coupon.CREATOR.createFromParcel(source))
						}
					}
				} else null,
				_unavailable = if (source.readInt() != 0) {
					val size = source.readInt()
					ArrayList<Coupon>(size).apply {
						repeat(size) {
							add(Coupon.CREATOR.createFromParcel(source))
						}
					}
				} else null
			)

			override fun newArray(size: Int): Array<UserCoupons?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		val active = _active
		if (active == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(active.size)
			active.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		val available = _available
		if (available == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(available.size)
			available.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		val unavailable = _unavailable
		if (unavailable == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(unavailable.size)
			unavailable.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}
}
