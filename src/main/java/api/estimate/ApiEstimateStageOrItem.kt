/*
 * Models one node of an estimate tree, which Gson reads into a single shape whether the node is a
 * stage or a line item. The stage-level fields xlsLink, stageList and productList sit beside the
 * same item fields that ApiEstimateItem has, and fields missing from a node's JSON stay null.
 * stageList nests further nodes of this class, so equals, hashCode and toString walk the whole
 * subtree. Their recursion depth follows the nesting depth.
 */
package api.estimate

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.estimatescore.data.remote.model.ApiEstimateItemType

class ApiEstimateStageOrItem {
    @SerializedName("type")
    var type: ApiEstimateItemType? = null

    /**
     * id is a String here, whereas ApiEstimateItem declares id as Long. Code that matches nodes
     * against items must convert between the two types.
     */
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("totalPrice", alternate = ["total_price"])
    var totalPrice: Double? = null

    @SerializedName("xlsLink", alternate = ["xls_link"])
    var xlsLink: String? = null

    /**
     * Holds child nodes of this same class, so a JSON tree of any depth parses into nested lists.
     * A null value means the key was absent or null, not that the stage is empty.
     */
    @SerializedName("stageList", alternate = ["stage_list"])
    var stageList: List<ApiEstimateStageOrItem>? = null

    /**
     * productList holds ApiEstimateItem entries. That class has no stageList, so nesting stops at
     * these products.
     */
    @SerializedName("productList", alternate = ["product_list"])
    var productList: List<ApiEstimateItem>? = null

    /**
     * productId and the fields that follow repeat ApiEstimateItem's properties with the same keys
     * and alternates. Only productId, code, qty, price, unit, img, ral and description are read
     * from the camelCase key alone.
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

    @SerializedName("img")
    var img: Map<String, String>? = null

    @SerializedName("ral")
    var ral: String? = null

    @SerializedName("isColoringPossible", alternate = ["is_coloring_possible"])
    var isColoringPossible: Boolean? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("items")
    var items: List<ApiEstimateItemIdWithQty>? = null

    /**
     * Compares nineteen properties and returns false at the first mismatch. stageList and
     * productList use ordered List equality, which calls equals on each child. Two trees therefore
     * match only when every nested node matches, in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiEstimateStageOrItem) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (totalPrice != other.totalPrice) return false
        if (xlsLink != other.xlsLink) return false
        if (stageList != other.stageList) return false
        if (productList != other.productList) return false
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
     * Folds the same nineteen properties with multiplier 31, and a null property adds 0. Hashing a
     * stage hashes every descendant through List.hashCode, so the cost grows with the size of the
     * subtree.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (xlsLink?.hashCode() ?: 0)
        result = 31 * result + (stageList?.hashCode() ?: 0)
        result = 31 * result + (productList?.hashCode() ?: 0)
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
     * Prints the children inline through the lists' own toString, so one call renders the whole
     * subtree on a single line. The string can grow large for deep or wide trees.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ApiEstimateStageOrItem(")
                .append("type=").append(type).append(", ")
                .append("id=").append(id).append(", ")
                .append("title=").append(title).append(", ")
                .append("totalPrice=").append(totalPrice).append(", ")
                .append("xlsLink=").append(xlsLink).append(", ")
                .append("stageList=").append(stageList).append(", ")
                .append("productList=").append(productList).append(", ")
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
