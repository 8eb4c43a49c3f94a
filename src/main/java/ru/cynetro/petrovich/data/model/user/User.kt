/*
 * Models a user account that Gson fills from JSON and that can be passed through a Parcel.
 * Nullable raw fields are stored privately, and public getters supply fallback values so callers
 * need not handle null. writeToParcel and the Parcel constructor must walk the fields in exactly
 * the same order. Each nullable field is written as a presence int, followed by its payload only
 * when that int is 1. Nested Loyalty, UserLoyaltyCard, PushSettings and UserSettings objects write
 * their own payloads and are rebuilt by their CREATORs.
 */
package ru.cynetro.petrovich.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.loyalty.Loyalty
import ru.cynetro.petrovich.data.model.loyalty.UserLoyaltyCard
import app.numeric.stringOrEmpty

data class User(
        @SerializedName("id")
        val id: Int,
        @SerializedName("petrovichId")
        val petrovichId: Int?,
        @SerializedName("type")
        val type: UserType,
        @SerializedName("firstName")
        private val _firstName: String?,
        @SerializedName("lastName")
        private val _lastName: String?,
        @SerializedName("phone")
        private val _phone: String?,
        @SerializedName("email")
        private val _email: String?,
        @SerializedName("login")
        private val _login: String?,
        @SerializedName("loyalty")
        val loyalty: Loyalty?,
        @SerializedName("card")
        val card: UserLoyaltyCard?,
        @SerializedName("pushSettings")
        val pushSettings: PushSettings?,
        @SerializedName("supportPhone")
        val cardSupportPhone: String?,
        @SerializedName("settings")
        private val _userSettings: UserSettings?
) : Parcelable {

    /**
     * Reads follow writeToParcel step for step: for example, a null petrovichId is stored as a
     * single 0, so the next read is the type string. Reading one field out of order would shift
     * every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            UserType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else Loyalty.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else UserLoyaltyCard.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else PushSettings.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else UserSettings.CREATOR.createFromParcel(parcel)}
    )

    /**
     * These getters pass the private nullable fields through stringOrEmpty, but writeToParcel
     * writes the raw values, so null survives a parcel round trip.
     */
    val firstName
        get() = _firstName.stringOrEmpty()
    val lastName
        get() = _lastName.stringOrEmpty()
    val email
        get() = _email.stringOrEmpty()
    val login
        get() = _login.stringOrEmpty()
    val phone
        get() = _phone.stringOrEmpty()
    /**
     * When settings is missing, each read builds a new UserSettings whose order flag is false.
     * Nothing is stored, so writeToParcel still writes the absent marker.
     */
    val userSettings
        get() = _userSettings ?: UserSettings(UserOrderSettings(false))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(petrovichId?.let { 1 } ?: 0)
        petrovichId?.let { parcel.writeInt(it) }
        // The enum constant name is parcelled, not its JSON value, because the constructor
        // rebuilds it with valueOf. A null string fails at the !! check, and an unknown name makes
        // valueOf throw.
        parcel.writeString(type.name)
        parcel.writeString(_firstName)
        parcel.writeString(_lastName)
        parcel.writeString(_phone)
        parcel.writeString(_email)
        parcel.writeString(_login)
        parcel.writeInt(loyalty?.let { 1 } ?: 0)
        loyalty?.writeToParcel(parcel, flags)
        parcel.writeInt(card?.let { 1 } ?: 0)
        card?.writeToParcel(parcel, flags)
        parcel.writeInt(pushSettings?.let { 1 } ?: 0)
        pushSettings?.writeToParcel(parcel, flags)
        parcel.writeString(cardSupportPhone)
        parcel.writeInt(_userSettings?.let { 1 } ?: 0)
        _userSettings?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User =
                User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
