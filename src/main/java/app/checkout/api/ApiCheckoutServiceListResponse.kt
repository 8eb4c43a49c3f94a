/*
 * Gson model of the service list response, with a lifting service kept apart from the other
 * services. Equality delegates to ApiCheckoutService, which compares by reference, so two
 * separately parsed responses are equal only when lifting is null on both and services are null or
 * empty on both.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiCheckoutServiceListResponse(
    @SerializedName("lifting") val lifting: ApiCheckoutService?,
    @SerializedName("services") val services: List<ApiCheckoutService>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCheckoutServiceListResponse) return false

        if (lifting != other.lifting) return false
        if (services != other.services) return false

        return true
    }


    override fun hashCode(): Int {
        var result = lifting?.hashCode() ?: 0
        result = 31 * result + (services?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ApiCheckoutServiceListResponse(lifting=$lifting, services=$services)"
    }
}
