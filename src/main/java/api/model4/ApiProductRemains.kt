/*
 * Gson model of a product's stock state: availability, accessibility, title and icon, supply ways
 * and targets, delivery info and two flags. Each key is read in camelCase or snake_case, and Gson
 * writes the camelCase name back out.
 */
package api.model4

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductAccessibility
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductAvailability
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductIcon

/**
 * Gson does not enforce Kotlin nullability. A missing key leaves a non-null reference field such
 * as title, icon or delivery null, and leaves a Boolean false, so readers can still meet null
 * here.
 */
data class ApiProductRemains(
    @SerializedName("availability")
    val availability: ApiProductAvailability?,
    @SerializedName("accessibility")
    val accessibility: ApiProductAccessibility,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: ApiProductIcon,
    @SerializedName(value = "ifNeededChooseRfCity", alternate = ["is_needed_choose_rf_city"])
    val ifNeededChooseRfCity: Boolean,
    @SerializedName(value = "supplyWays", alternate = ["supply_ways"])
    val supplyWays: List<ApiBelleNixWay>?,
    @SerializedName(value = "supplyToStock", alternate = ["supply_to_stock"])
    val supplyToStock: ApiBelleNixToStock,
    @SerializedName(value = "supplyToPickupPoint", alternate = ["supply_to_pickup_point"])
    val supplyToPickupPoint: ApiBelleNixToPickupPoint,
    @SerializedName("delivery")
    val delivery: ApiProductDeliveryInfo,
    @SerializedName(value = "isHaveOneSubdivision", alternate = ["is_have_one_subdivision"])
    val isHaveOneSubdivision: Boolean
)
