/*
 * Card balance in points, plus an optional money amount that the money getter replaces with
 * orDefault's result when missing. It is parcelled as points, then a flag int, then money only
 * when present. CREATOR reads in that same order.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.numeric.orDefault

data class UserLoyaltyCardBalance(
	@SerializedName("points")
	val points: Float,
	@SerializedName("money")
	private val _money: Float?
) : Parcelable {

	val money
		get() = _money.orDefault()

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserLoyaltyCardBalance> = object : Parcelable.Creator<UserLoyaltyCardBalance> {
			override fun createFromParcel(source: Parcel) = UserLoyaltyCardBalance(
				points = source.readFloat(),
				_money = if (source.readInt() != 0) source.readFloat() else null
			)

			override fun newArray(size: Int): Array<UserLoyaltyCardBalance?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeFloat(points)
		// The raw nullable field is written here rather than the money getter, so a missing amount
		// stays null after reading.
		val money = _money
		if (money == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeFloat(money)
		}
	}
}
