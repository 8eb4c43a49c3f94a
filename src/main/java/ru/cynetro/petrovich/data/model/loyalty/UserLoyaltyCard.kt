/*
 * Describes one loyalty card that is parsed by Gson and passed through a Parcel. writeToParcel and
 * CREATOR use the same order. First comes number, then a flag and the status code name, then
 * status, then a flag and the balance, and last three booleans as ints 1 or 0.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserLoyaltyCard(
	@SerializedName("number")
	val number: String,

	@SerializedName("statusCode")
	val statusCode: UserLoyaltyCardStatusCode?,

	@SerializedName("status")
	val status: String,

	@SerializedName("balance")
	val balance: UserLoyaltyCardBalance?,

	@SerializedName("isRealOwner")
	val isRealOwner: Boolean,

	@SerializedName("isAllowApprove")
	val isAllowApprove: Boolean,

	@SerializedName("isAllowChange")
	val isAllowChange: Boolean,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserLoyaltyCard> = object : Parcelable.Creator<UserLoyaltyCard> {
			override fun createFromParcel(source: Parcel) = UserLoyaltyCard(
				number = source.readString()!!,
				statusCode = if (source.readInt() != 0) UserLoyaltyCardStatusCode.valueOf(source.readString()!!) else null,
				status = source.readString()!!,
				balance = if (source.readInt() != 0) UserLoyaltyCardBalance.CREATOR.createFromParcel(source) else null,
				isRealOwner = source.readInt() != 0,
				isAllowApprove = source.readInt() != 0,
				isAllowChange = source.readInt() != 0
			)

			override fun newArray(size: Int): Array<UserLoyaltyCard?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(number)
		val statusCode = statusCode
		if (statusCode == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeString(statusCode.name)
		}
		dest.writeString(status)
		val balance = balance
		if (balance == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			balance.writeToParcel(dest, flags)
		}
		dest.writeInt(if (isRealOwner) 1 else 0)
		dest.writeInt(if (isAllowApprove) 1 else 0)
		dest.writeInt(if (isAllowChange) 1 else 0)
	}
}
