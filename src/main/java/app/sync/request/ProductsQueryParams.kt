/*
 * Gson-serialised query parameters for product requests; with Gson's default settings, null fields
 * are left out of the output.
 */
package app.sync.request

import com.google.gson.annotations.SerializedName

class ProductsQueryParams(
    @SerializedName("products_sort")
    private val productsSort: String? = null,

    @SerializedName("contractor_guid")
    private val contractorGuid: String? = null,

    @SerializedName("contractor_city_code")
    private val contractorCityCode: String? = null
) {

    /**
     * Declared outside the constructor with no setter, so it stays null.
     */
    @SerializedName("products_view_mode")
    private val productsViewMode: String? = null
}
