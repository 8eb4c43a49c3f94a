/*
 * Holds one user profile as read from JSON by Gson, with account, contact, subscription, label,
 * B2B, card and settings fields. Most keys also accept a snake_case alternate, so camelCase and
 * snake_case payloads fill the same property. Every property is nullable, because a key absent
 * from the payload is left null. Equality, hashing and the debug string are written by hand over
 * the same thirteen properties.
 */
package ru.cynetro.petrovich.profile.data.remote.model

import app.api.model2.ApiProfileSettings
import app.api.model2.ApiSubscription
import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so the overrides below supply value semantics; any new constructor
 * property must also be added to toString, equals and hashCode to keep them consistent.
 */
class ApiProfile(
    @SerializedName(value = "userId", alternate = ["user_id"])
    val userId: Long?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName(value = "firstName", alternate = ["first_name"])
    val firstName: String?,
    @SerializedName(value = "lastName", alternate = ["last_name"])
    val lastName: String?,
    @SerializedName("subscription")
    val subscription: ApiSubscription?,
    @SerializedName("labels")
    val labels: List<String>?,
    @SerializedName(value = "isAllowedB2b", alternate = ["is_allowed_b2b"])
    val isAllowedB2b: Boolean?,
    @SerializedName(value = "cardNumber", alternate = ["card_number"])
    val cardNumber: String?,
    @SerializedName(value = "hasContractors", alternate = ["has_contractors"])
    val hasContractors: Boolean?,
    @SerializedName("settings")
    val settings: ApiProfileSettings?
) {

    /**
     * Gson maps the lowercase strings guest and registered to these constants.
     */
    enum class Type {
        @SerializedName(value = "guest")
        GUEST,
        @SerializedName(value = "registered")
        REGISTERED
    }

    /**
     * Prints every property in declaration order, but userId appears under the label id and
     * username under userName.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("ApiProfile(id=").append(userId)
            .append(", login=").append(login)
            .append(", email=").append(email).append(", phone=").append(phone).append(", userName=")
            .append(username).append(", firstName=").append(firstName).append(", lastName=")
            .append(lastName).append(", subscription=").append(subscription)
            .append(", labels=").append(labels)
            .append(", isAllowedB2b=").append(isAllowedB2b).append(", cardNumber=")
            .append(cardNumber).append(", hasContractors=").append(hasContractors)
            .append(", settings=").append(settings).append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProfile) {
            return false
        }
        // Each check uses ==, so two nulls count as equal and lists are compared element by
        // element.
        if (userId != other.userId) return false
        if (login != other.login) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (username != other.username) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (subscription != other.subscription) return false
        if (labels != other.labels) return false
        if (isAllowedB2b != other.isAllowedB2b) return false
        if (cardNumber != other.cardNumber) return false
        if (hasContractors != other.hasContractors) return false
        return settings == other.settings
    }

    override fun hashCode(): Int {
        // hashCode on a nullable receiver gives 0 for null, so a profile with every property null
        // hashes to 0; each step multiplies by 31 and adds the next hash, and Int overflow simply
        // wraps.
        var result = userId.hashCode()
        result = 31 * result + login.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + subscription.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + isAllowedB2b.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + hasContractors.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }
}
