/*
 * Models a user profile read with Gson, where several fields accept either a camelCase or a
 * snake_case key through alternate names. Most fields are nullable, but the subscription is
 * declared non-null. A nested Type enum maps the GUEST and REGISTERED strings. The companion's
 * withSubscription builds a new Profile that keeps every other field of an existing one and puts
 * the given subscription in its place.
 */
package ru.cynetro.petrovich.profile.data.model

import com.google.gson.annotations.SerializedName
import profile.model.ProfileSettings
import profile.model.Subscription

data class Profile(
    @SerializedName(value = "userId", alternate = ["user_id"]) val id: Long,
    @SerializedName("login") val login: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("username") val userName: String?,
    @SerializedName(value = "firstName", alternate = ["first_name"]) val firstName: String?,
    @SerializedName(value = "lastName", alternate = ["last_name"]) val lastName: String?,
    @SerializedName("subscription") val subscription: Subscription,
    @SerializedName("labels") val labels: List<String>?,
    @SerializedName(value = "isAllowedB2b", alternate = ["is_allowed_b2b"]) val isAllowedB2b: Boolean?,
    @SerializedName(value = "cardNumber", alternate = ["card_number"]) val cardNumber: String?,
    @SerializedName(value = "hasContractors", alternate = ["has_contractors"]) val hasContractors: Boolean?,
    @SerializedName("settings") val settings: ProfileSettings?
) {
    enum class Type {
        @SerializedName("GUEST")
        GUEST,

        @SerializedName("REGISTERED")
        REGISTERED
    }

    companion object {
        /**
         * Arguments are passed by position, so they must follow the constructor's order. The
         * result equals profile.copy(subscription = subscription).
         */
        fun withSubscription(profile: Profile, subscription: Subscription) = Profile(
            profile.id,
            profile.login,
            profile.email,
            profile.phone,
            profile.userName,
            profile.firstName,
            profile.lastName,
            subscription,
            profile.labels,
            profile.isAllowedB2b,
            profile.cardNumber,
            profile.hasContractors,
            profile.settings
        )
    }
}
