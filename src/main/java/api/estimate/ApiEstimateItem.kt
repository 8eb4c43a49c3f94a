/*
 * Describes one line of an estimate as Gson reads it: type, identity, price and quantity, unit, an
 * image map, ral, a colouring flag, a description, and a list of linked item ids with quantities.
 * All properties are mutable and start as null through the no-argument constructor, so a missing
 * JSON key leaves null. equals, hashCode and toString cover all sixteen properties. Comparing two
 * items also compares their nested items lists element by element.
 */
package api.estimate

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.estimatescore.data.remote.model.ApiEstimateItemType

class ApiEstimateItem {
    @SerializedName("type")
    var type: ApiEstimateItemType? = null

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("totalPrice", alternate = ["total_price"])
    var totalPrice: Double? = null
    /**
     * Unlike ApiEstimateItemIdWithProductId, this productId has no snake_case alternate, so Gson
     * ignores a product_id key here. The same holds for code, qty, price, unit and img.
     */
    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("code")
    var code: Long? = null

    @SerializedName("isActive", alternate = ["is_active"])
    var isActive: Boolean? = null

    @SerializedName("qty")
    var qty: Double? = null

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("isUnitFloat", alternate = ["is_unit_float"])
    var isUnitFloat: Boolean? = null

    @SerializedName("unit")
    var unit: String? = null

    /**
     * img maps strings to strings. Map equality ignores entry order, so two items whose img maps
     * have the same entries compare equal.
     */
    @SerializedName("img")
    var img: Map<String, String>? = null

    @SerializedName("ral")
    var ral: String? = null

    @SerializedName("isColoringPossible", alternate = ["is_coloring_possible"])
    var isColoringPossible: Boolean? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Lists linked estimate item ids, each with a quantity. List equality is ordered and calls
     * ApiEstimateItemIdWithQty.equals on each element, so the same pairs in a different order make
     * the items unequal.
     */
    @SerializedName("items")
    var items: List<ApiEstimateItemIdWithQty>? = null

    /**
     * Checks all sixteen properties and returns false at the first mismatch. Two nulls count as
     * equal, and the nested items list is compared deeply.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiEstimateItem) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (totalPrice != other.totalPrice) return false
        if (productId != other.productId) return false
        if (code != other.code) return false
        if (isActive != other.isActive) return false
        if (qty != other.qty) return false
        if (price != other.price) return false
        if (isUnitFloat != other.isUnitFloat) return false
        if (unit != other.unit) return false
        if (img != other.img) return false
        if (ral != other.ral) return false
        if (isColoringPossible != other.isColoringPossible) return false
        if (description != other.description) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold as equals, over the same property order, and a null
     * property adds 0. Example: type null and id 3 give 31*0 + 3 = 3 before title is folded in.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (isUnitFloat?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + (ral?.hashCode() ?: 0)
        result = 31 * result + (isColoringPossible?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the nested items through ApiEstimateItemIdWithQty.toString and img through the map's
     * own toString, so the whole line item appears in one string.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ApiEstimateItem(")
                .append("type=").append(type).append(", ")
                .append("id=").append(id).append(", ")
                .append("title=").append(title).append(", ")
                .append("totalPrice=").append(totalPrice).append(", ")
                .append("productId=").append(productId).append(", ")
                .append("code=").append(code).append(", ")
                .append("isActive=").append(isActive).append(", ")
                .append("qty=").append(qty).append(", ")
                .append("price=").append(price).append(", ")
                .append("isUnitFloat=").append(isUnitFloat).append(", ")
                .append("unit=").append(unit).append(", ")
                .append("img=").append(img).append(", ")
                .append("ral=").append(ral).append(", ")
                .append("isColoringPossible=").append(isColoringPossible).append(", ")
                .append("description=").append(description).append(", ")
                .append("items=").append(items)
                .append(")")
        return sb.toString()
    }
}
