/*
 * Holds a catalog section parsed by Gson: identifier, code, title, breadcrumb categories and a
 * checked flag, with setters private to the class.
 */
package app.catalog4

import api.model4.ApiShortCategory
import com.google.gson.annotations.SerializedName

class CatalogSection {

    /**
     * Gson accepts either "section_guid" or "sectionGuid" for this field, so both spellings of the
     * key fill it.
     */
    @SerializedName(value = "section_guid", alternate = ["sectionGuid"])
    var guid: String? = null
        private set

    @SerializedName("code")
    var code: Int? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("breadcrumbs")
    var breadcrumbs: List<ApiShortCategory>? = null
        private set

    @SerializedName("checked")
    var checked: Boolean? = null
        private set
}
