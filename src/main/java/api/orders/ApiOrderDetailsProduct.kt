/*
 * Describes one product line of an order's details as Gson reads it from JSON, with every field
 * nullable so that missing keys stay null, and lets callers derive a copy with a different title.
 */
package api.orders

import com.google.gson.annotations.SerializedName

/**
 * Fields whose annotation lists an alternate accept either the camelCase or the snake_case key
 * when read. Gson writes only the first name, and if both keys appear, the later one wins.
 */
data class ApiOrderDetailsProduct(
        @SerializedName("unit")             val unit : String?,
        @SerializedName("productId")        val productId : String?,
        @SerializedName("weight")           val weight : Double?,
        @SerializedName("code")             val code : Int?,
        @SerializedName("img")              val image : String?,
        @SerializedName("ordered")          val ordered : Double?,
        @SerializedName("shipped")          val shipped : Double?,
        @SerializedName("price")            val price : Double?,
        @SerializedName("sum")              val sum : Double?,
        @SerializedName("qty")              val qty : Double?,
        @SerializedName("title")            val title : String?,
        @SerializedName(value = "sumReturned", alternate = ["sum_returned"]) val sumReturned : Double?,
        @SerializedName("returned")         val returned : Double?,
        @SerializedName(value = "basePrice", alternate = ["base_price"]) val basePrice : Double?,
        @SerializedName(value = "sumOrdered", alternate = ["sum_ordered"]) val sumOrdered : Double?,
        @SerializedName("sumShipped")       val sumShipped : Double?,
        @SerializedName(value = "isGift", alternate = ["is_gift"]) val isGift : Boolean?
) {
    companion object {
             /**
              * Returns a new instance that copies every field from the receiver except title, and
              * leaves the receiver unchanged. Because it is declared inside the companion, it can
              * be called as an extension only where the companion is in scope.
              */
             fun ApiOrderDetailsProduct.withTitle(title: String) : ApiOrderDetailsProduct {
                    return ApiOrderDetailsProduct(this.unit, this.productId, this.weight,
                            this. code, this.image, this.ordered, this.shipped, this.price,
                            this.sum, this.qty, title, this.sumReturned,
                            this.returned, this.basePrice, this.sumOrdered, this.sumShipped,
                            this.isGift)
             }
    }
}
