/*
 * Holds route text lists for each way of travel plus free-form details, each under its JSON name.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when the class is built in Kotlin without that argument.
 */
public data class ApiSubdivisionTransportVariants (

    @SerializedName("bus"        ) public val bus        : List<String> = arrayListOf(),
    @SerializedName("car"        ) public val car        : List<String> = arrayListOf(),
    @SerializedName("minibus"    ) public val minibus    : List<String> = arrayListOf(),
    @SerializedName("trolleybus" ) public val trolleybus : List<String> = arrayListOf(),
    @SerializedName("afoot"      ) public val afoot      : List<String> = arrayListOf(),
    @SerializedName("details"    ) public val details    : List<String> = arrayListOf()

)
