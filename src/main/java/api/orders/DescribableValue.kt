/*
 * Pairs a nullable string value with a nullable flag read from isDescribable or is_describable.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class DescribableValue(
    @SerializedName("value")
    val value: String?,
    @SerializedName(
        value = "isDescribable",
        alternate = ["is_describable"]
    )
    val isDescribable : Boolean?
)
