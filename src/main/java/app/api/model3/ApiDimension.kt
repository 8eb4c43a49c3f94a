/*
 * Describes one named dimension read by Gson: an integer value plus a name, a main label and
 * labels for its minimum, maximum and halfway points. Every field is optional, and equality and
 * hashing run over all six in declaration order.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class ApiDimension {

    /**
     * Holds a whole number within Int range; a missing or JSON-null key leaves it null.
     */
    @SerializedName("value")
    val value: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("label")
    val label: String? = null

    @SerializedName("label_min")
    val labelMin: String? = null

    @SerializedName("label_max")
    val labelMax: String? = null

    @SerializedName("label_half")
    val labelHalf: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiDimension) return false
        if (value != other.value) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (labelMin != other.labelMin) return false
        if (labelMax != other.labelMax) return false
        if (labelHalf != other.labelHalf) return false
        return true
    }

    /**
     * Starts from value's hash, which for an Int is the number itself. With value = 3 alone, the
     * result is 3·31^5 = 85887453.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (labelMin?.hashCode() ?: 0)
        result = 31 * result + (labelMax?.hashCode() ?: 0)
        result = 31 * result + (labelHalf?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiDimension(value=$value, name=$name, label=$label, labelMin=$labelMin, labelMax=$labelMax, labelHalf=$labelHalf)"
    }


}
