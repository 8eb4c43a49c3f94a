/*
 * Lists special terms that Gson maps to and from JSON using each constant's SerializedName string
 * instead of the Kotlin constant name.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import com.google.gson.annotations.SerializedName

enum class ProductSpecialTerm {
  /**
   * Changing an annotated string changes which JSON value matches that constant, while renaming
   * only the constant does not.
   */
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
