/*
 * Maps special term strings from JSON to constants. Each JSON name keeps an is_ or has_ prefix
 * that the constant name drops, so renaming a constant does not change which string it matches.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductSpecialTerm {
    @SerializedName("is_min_vehicle_5")
    MIN_VEHICLE_5,
    @SerializedName("is_min_vehicle_15")
    MIN_VEHICLE_15,
    @SerializedName("is_min_vehicle_18")
    MIN_VEHICLE_18,
    @SerializedName("is_min_vehicle_35")
    MIN_VEHICLE_35,
    @SerializedName("is_min_vehicle_36")
    MIN_VEHICLE_36,
    @SerializedName("is_manipulator")
    MANIPULATOR,
    @SerializedName("is_no_lifting")
    NO_LIFTING,
    @SerializedName("is_no_lift_lifting")
    NO_LIFT_LIFTING,
    @SerializedName("is_no_passenger_lift")
    NO_PASSENGER_LIFT,
    @SerializedName("is_unloading_only")
    UNLOADING_ONLY,
    @SerializedName("has_quality_mark")
    QUALITY_MARK
}
