/*
 * Wraps one nullable push-permission flag. Here the primary key is camelCase and snake_case is the
 * alternate, so Gson writes allowMobilePush when serializing.
 */
package app.api.model2

import com.google.gson.annotations.SerializedName

class ApiSubscription(
        @SerializedName(value = "allowMobilePush", alternate = ["allow_mobile_push"]) val allowMobilePush: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiSubscription) return false

        if (allowMobilePush != other.allowMobilePush) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is 1231, 1237 or 0 for true, false or null.
        return allowMobilePush?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiSubscription(allowMobilePush=$allowMobilePush)"
    }
}
