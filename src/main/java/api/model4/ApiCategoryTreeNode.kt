/*
 * Recursive Gson category-tree node: children hold further nodes to any depth, and each field
 * stays null when its key is absent.
 */
package api.model4

import com.google.gson.annotations.SerializedName

data class ApiCategoryTreeNode(
    @SerializedName(value = "section_guid", alternate = ["sectionGuid"]) var guid: String? = null,
    @SerializedName(value = "code") var code: Long? = null,
    @SerializedName(value = "title") var title: String? = null,
    @SerializedName(value = "cover_image", alternate = ["coverImage"]) var coverImage: String? = null,
    @SerializedName(value = "product_qty", alternate = ["productQty"]) var productQty: Int? = null,
    @SerializedName(value = "children") var children: List<ApiCategoryTreeNode>? = null,
    @SerializedName(value = "open") var isOpen: Boolean? = null,
    @SerializedName(value = "selected") var isSelected: Boolean? = null
)
