/*
 * Names the extra checkout services. Gson reads each one from a snake_case key, and through
 * alternate from the camelCase spelling, so either form in the JSON gives the same constant. When
 * Gson writes a constant back, it always uses the snake_case value.
 */
package ru.cynetro.petrovich.commoncore.data.network.api.delivery

import com.google.gson.annotations.SerializedName

enum class ApiCheckoutServiceType() {

    @SerializedName(
        value = "has_service_lifting",
        alternate = ["hasServiceLifting"]
    )
    LIFTING,

    @SerializedName(
        value = "has_service_unloading",
        alternate = ["hasServiceUnloading"]
    )
    UNLOADING,

    @SerializedName(
        value = "has_service_free_lifting",
        alternate = ["hasServiceFreeLifting"]
    )
    SERVICE_FREE_LIFTING,

    @SerializedName(
        value = "has_service_manipulator",
        alternate = ["hasServiceManipulator"]
    )
    MANIPULATOR,

    @SerializedName(
        value = "has_service_sawing",
        alternate = ["hasServiceSawing"]
    )
    SAWING,

    @SerializedName(
        value = "has_service_coloring",
        alternate = ["hasServiceColoring"]
    )
    COLORING,

    @SerializedName(
        value = "has_service_mounting",
        alternate = ["hasServiceMounting"]
    )
    MOUNTING,

    @SerializedName(
        value = "has_service_garbage_removal",
        alternate = ["hasServiceGarbageRemoval"]
    )
    GARBAGE_REMOVAL,

    @SerializedName(
        value = "has_service_rent",
        alternate = ["hasServiceRent"]
    )
    RENT,

    /**
     * Unlike the other constants, the return flag has no service prefix in either spelling, so
     * only has_return or hasReturn match it.
     */
    @SerializedName(
        value = "has_return",
        alternate = ["hasReturn"]
    )
    RETURN,
}
