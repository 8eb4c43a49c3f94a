/*
 * Wraps a single nullable isChangeable flag, read from either key spelling.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class OrderChangeable(
    @SerializedName(
        value = "isChangeable",
        alternate = ["is_changeable"]
    )
    val isChangeable: Boolean?
)
