/*
 * Carries the free-text comments and the coloring code attached to an order. Every property is
 * mutable and defaults to null, so an instance can be created empty and filled in afterwards.
 */
package api.orders

import com.google.gson.annotations.SerializedName

/**
 * userComment is the one property that writes the snake_case key user_comment and accepts
 * userComment only as an alternate; the others work the other way round.
 */
data class ApiOrderComments(
    @SerializedName(
        value = "driverComment",
        alternate = ["driver_comment"]
    )
    var driverComment: String? = null,

    @SerializedName(
        value = "sawingComment",
        alternate = ["sawing_comment"]
    )
    var sawingComment: String? = null,

    @SerializedName(
        value = "garbageComment",
        alternate = ["garbage_comment"]
    )
    var garbageComment: String? = null,

    @SerializedName(
        value = "returnComment",
        alternate = ["return_comment"]
    )
    var returnComment: String? = null,

    @SerializedName(
        value = "rentComment",
        alternate = ["rent_comment"]
    )
    var rentComment: String? = null,

    @SerializedName(
        value = "coloringCode",
        alternate = ["coloring_code"]
    )
    var coloringCode: String? = null,

    @SerializedName(
        value = "user_comment",
        alternate = ["userComment"]
    )
    var userComment: String? = null
)
