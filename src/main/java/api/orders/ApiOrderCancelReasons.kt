package api.orders

import com.google.gson.annotations.SerializedName

/** The reasons a customer may give when cancelling an order. */
class ApiOrderCancelReasons(
    @SerializedName("items") val items: List<DescribableValue>?
)
