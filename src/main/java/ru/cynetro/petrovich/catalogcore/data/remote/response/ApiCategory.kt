/*
 * Describes a catalog category as read from the API by Gson: identifiers, title, cover image,
 * product count, breadcrumb and child category lists, two flags, and how the category is laid out.
 * Most fields take a snake_case name and also accept a camelCase alternate when reading. The
 * nested ViewTemplate and ViewType enums map their strings onto constants the same way.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import api.model4.ApiShortCategory
import com.google.gson.annotations.SerializedName

/**
 * The defaults on guid, title and coverImage apply only when Kotlin code calls this constructor
 * and leaves those arguments out.
 */
data class ApiCategory(
        @SerializedName("section_guid", alternate = ["sectionGuid"])
        val guid: String? = "1",

        @SerializedName("code")
        val code: Int?,

        @SerializedName("title")
        val title: String? = "Высотные конструкции",

        @SerializedName("cover_image", alternate = ["coverImage"])
        val coverImage: String? = "",

        @SerializedName("product_qty", alternate = ["productQty"])
        val productQty: Int?,

        @SerializedName("breadcrumbs")
        val breadcrumbs: List<ApiShortCategory>?,

        @SerializedName("children")
        val children: List<ApiShortCategory>?,

        @SerializedName("is_roof", alternate = ["isRoof"])
        val isRoof: Boolean?,

        @SerializedName("has_alt_unit", alternate = ["hasAltUnit"])
        val hasAltUnit: Boolean?,

        @SerializedName("view_template", alternate = ["viewTemplate"])
        val viewTemplate: ViewTemplate?,

        @SerializedName("view_types", alternate = ["viewTypes"])
        val viewTypes: List<ViewType>?
) {
        enum class ViewTemplate {
                @SerializedName("default")
                DEFAULT,

                @SerializedName("modern")
                MODERN
        }

        enum class ViewType {
                @SerializedName("collections")
                COLLECTIONS,

                @SerializedName("products")
                PRODUCTS
        }
}
