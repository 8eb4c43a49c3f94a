/*
 * Models a company record read by Gson. Each snake_case key also accepts a camelCase alternate,
 * and contractorGuid additionally accepts a bare guid key. Nine values come from the constructor,
 * while the two city properties are class-body fields with defaults. equals, hashCode and toString
 * all cover the full set of eleven.
 */
package app.api.model2

import com.google.gson.annotations.SerializedName

class ApiCompany(
        @SerializedName(value = "contractor_guid", alternate = ["contractorGuid", "guid"]) val contractorGuid: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("inn") val inn: String?,
        @SerializedName("kpp") val kpp: String?,
        @SerializedName(value = "is_legal", alternate = ["isLegal"]) val isLegal: Boolean?,
        @SerializedName(value = "is_shipment_suspended", alternate = ["isShipmentSuspended"]) val isShipmentSuspended: Boolean?,
        @SerializedName(value = "is_selected", alternate = ["isSelected"]) val isSelected: Boolean?,
        @SerializedName(value = "is_b2b", alternate = ["isB2b"]) val isB2b: Boolean?,
        @SerializedName(value = "is_verified", alternate = ["isVerified"]) val isVerified: Boolean?
) {
    // Fixed on construction; only deserialization can put other values here
    @SerializedName(value = "city_name", alternate = ["cityName"]) val cityName: String? = "\u0421\u0430\u043d\u043a\u0442-\u041f\u0435\u0442\u0435\u0440\u0431\u0443\u0440\u0433"
    /**
     * Both city fields take part in equals and hashCode. So two companies built in code with
     * identical constructor arguments match on these defaults too.
     */
    @SerializedName(value = "city_code", alternate = ["cityCode"]) val cityCode: String? = "spb"

    /**
     * Compares field by field and returns false at the first mismatch. The Boolean? flags treat
     * null as distinct from false, so a missing is_legal differs from an explicit false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCompany) return false
        if (contractorGuid != other.contractorGuid) return false
        if (title != other.title) return false
        if (inn != other.inn) return false
        if (kpp != other.kpp) return false
        if (isLegal != other.isLegal) return false
        if (isShipmentSuspended != other.isShipmentSuspended) return false
        if (cityName != other.cityName) return false
        if (cityCode != other.cityCode) return false
        if (isSelected != other.isSelected) return false
        if (isB2b != other.isB2b) return false
        if (isVerified != other.isVerified) return false

        return true
    }

    /**
     * Combines the eleven fields in the same order equals checks them. Each step is 31 * result
     * plus the field hash, or 0 for null. A Boolean contributes 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = contractorGuid?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        result = 31 * result + (kpp?.hashCode() ?: 0)
        result = 31 * result + (isLegal?.hashCode() ?: 0)
        result = 31 * result + (isShipmentSuspended?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (cityCode?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (isB2b?.hashCode() ?: 0)
        result = 31 * result + (isVerified?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints contractorGuid under the label id rather than its property name.
     */
    override fun toString(): String {
        return "ApiCompany(id=$contractorGuid, title=$title, inn=$inn, kpp=$kpp, isLegal=$isLegal, isShipmentSuspended=$isShipmentSuspended, cityName=$cityName, cityCode=$cityCode, isSelected=$isSelected, isB2b=$isB2b, isVerified=$isVerified)"
    }
}
