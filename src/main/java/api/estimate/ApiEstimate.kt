/*
 * Holds one estimate as Gson reads it from JSON: its totals, its counts of items, products and
 * services, an ownership flag, calculation flags and two links. Most keys are accepted in either
 * camelCase or snake_case through the alternate names, and serialization writes the camelCase
 * primary name. Every value is read-only and nullable. equals, hashCode and toString all cover the
 * same eighteen properties, so two instances match only when every value matches.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

/**
 * Each constructor value is nullable, so a JSON key that is absent or null gives a null property
 * rather than a parse failure. Callers must therefore check each value for null before using it.
 */
class ApiEstimate(
        @SerializedName("id")
        val id: Long?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("totalPrice", alternate = ["total_price"])
        val totalPrice: Double?,

        @SerializedName("totalProductPrice", alternate = ["total_product_price"])
        val totalProductPrice: Double?,

        @SerializedName("totalWeight", alternate = ["total_weight"])
        val totalWeight: Double?,

        @SerializedName("countItems", alternate = ["count_items"])
        val countItems: Long?,

        @SerializedName("countProducts", alternate = ["count_products"])
        val countProducts: Long?,

        @SerializedName("countServices", alternate = ["count_services"])
        val countServices: Long?,

        @SerializedName("countBroProducts", alternate = ["count_bro_products"])
        val countBroProducts: Long?,

        @SerializedName("countBroServices", alternate = ["count_bro_services"])
        val countBroServices: Long?,

        @SerializedName("created")
        val created: Long?,

        @SerializedName("isOwner", alternate = ["is_owner"])
        val isOwner: Boolean?,

        @SerializedName("hasProductsFromShowroom", alternate = ["has_products_from_showroom"])
        val hasProductsFromShowroom: Boolean?,

        @SerializedName("isBuildingCalculation", alternate = ["is_building_calculation"])
        val isBuildingCalculation: Boolean?,

        @SerializedName("isRenovationCalculation", alternate = ["is_renovation_calculation"])
        val isRenovationCalculation: Boolean?
) {
    // description, shareLink and xlsLink are declared outside the constructor, so Kotlin callers
    // cannot pass them. Because they are val, only reflective deserialization can set them. An
    // instance built directly has an empty description and both links null.
    @SerializedName("description")
    val description: String? = ""

    @SerializedName("shareLink", alternate = ["share_link"])
    val shareLink: String? = null

    @SerializedName("xlsLink", alternate = ["xls_link"])
    val xlsLink: String? = null

    // Compares the fields one by one and returns false at the first value that differs. The
    // identity test answers at once when both sides are the same instance. Nullable values compare
    // with ==, so two nulls count as equal. A new property must be added here and to hashCode, in
    // the same order, to keep the two consistent.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiEstimate) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (totalPrice != other.totalPrice) return false
        if (totalProductPrice != other.totalProductPrice) return false
        if (totalWeight != other.totalWeight) return false
        if (countItems != other.countItems) return false
        if (countProducts != other.countProducts) return false
        if (countServices != other.countServices) return false
        if (countBroProducts != other.countBroProducts) return false
        if (countBroServices != other.countBroServices) return false
        if (created != other.created) return false
        if (isOwner != other.isOwner) return false
        if (hasProductsFromShowroom != other.hasProductsFromShowroom) return false
        if (isBuildingCalculation != other.isBuildingCalculation) return false
        if (isRenovationCalculation != other.isRenovationCalculation) return false
        if (shareLink != other.shareLink) return false
        if (xlsLink != other.xlsLink) return false
        return true
    }

    // Folds the eighteen fields in the order equals checks them, multiplying by 31 each time, and
    // a null field adds 0. Example with id=1 and every other field null: the result starts at 1,
    // becomes 31 after title, then 961 after description, and keeps growing. Int overflow wraps
    // silently.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (totalProductPrice?.hashCode() ?: 0)
        result = 31 * result + (totalWeight?.hashCode() ?: 0)
        result = 31 * result + (countItems?.hashCode() ?: 0)
        result = 31 * result + (countProducts?.hashCode() ?: 0)
        result = 31 * result + (countServices?.hashCode() ?: 0)
        result = 31 * result + (countBroProducts?.hashCode() ?: 0)
        result = 31 * result + (countBroServices?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (isOwner?.hashCode() ?: 0)
        result = 31 * result + (hasProductsFromShowroom?.hashCode() ?: 0)
        result = 31 * result + (isBuildingCalculation?.hashCode() ?: 0)
        result = 31 * result + (isRenovationCalculation?.hashCode() ?: 0)
        result = 31 * result + (shareLink?.hashCode() ?: 0)
        result = 31 * result + (xlsLink?.hashCode() ?: 0)
        return result
    }

    // Produces text of the form ApiEstimate(id=…, title=…, …) listing all eighteen values in
    // equals order. A null value prints as null.
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ApiEstimate(")
                .append("id=").append(id).append(", ")
                .append("title=").append(title).append(", ")
                .append("description=").append(description).append(", ")
                .append("totalPrice=").append(totalPrice).append(", ")
                .append("totalProductPrice=").append(totalProductPrice).append(", ")
                .append("totalWeight=").append(totalWeight).append(", ")
                .append("countItems=").append(countItems).append(", ")
                .append("countProducts=").append(countProducts).append(", ")
                .append("countServices=").append(countServices).append(", ")
                .append("countBroProducts=").append(countBroProducts).append(", ")
                .append("countBroServices=").append(countBroServices).append(", ")
                .append("created=").append(created).append(", ")
                .append("isOwner=").append(isOwner).append(", ")
                .append("hasProductsFromShowroom=").append(hasProductsFromShowroom).append(", ")
                .append("isBuildingCalculation=").append(isBuildingCalculation).append(", ")
                .append("isRenovationCalculation=").append(isRenovationCalculation).append(", ")
                .append("shareLink=").append(shareLink).append(", ")
                .append("xlsLink=").append(xlsLink)
                .append(")")
        return sb.toString()
    }
}
