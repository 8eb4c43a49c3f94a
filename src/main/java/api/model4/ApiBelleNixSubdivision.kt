/*
 * Gson-mapped subdivision entry; each multi-word field accepts its camelCase key or the snake_case
 * alternate.
 */
package api.model4

import com.google.gson.annotations.SerializedName

/**
 * The JSON key subdivisionTitle or subdivision_title fills title, and only remainsAmount is
 * declared nullable.
 */
data class ApiBelleNixSubdivision(

    @SerializedName("code")
    val code: String,

    @SerializedName("isFew", alternate = ["is_few"])
    val isFew: Boolean,

    @SerializedName("remainsAmount", alternate = ["remains_amount"])
    val remainsAmount: Double?,

    @SerializedName("subdivisionTitle", alternate = ["subdivision_title"])
    val title: String,

    @SerializedName("isShowOnMap", alternate = ["is_show_on_map"])
    val isShowOnMap: Boolean
)
