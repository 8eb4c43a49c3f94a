/*
 * Flags which extra services an order has, such as sawing, garbage removal, coloring or rent, and
 * whether it has a return. Each flag defaults to null, which is distinct from false.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrderedServices(
        @SerializedName("hasServiceSawing") var hasServiceSawing: Boolean? = null,
        @SerializedName("hasServiceGarbageRemoval") var hasServiceGarbageRemoval: Boolean? = null,
        @SerializedName("hasServiceColoring") var hasServiceColoring: Boolean? = null,
        @SerializedName("hasReturn") var hasReturn: Boolean? = null,
        @SerializedName("hasServiceRent") var hasServiceRent: Boolean? = null
)
