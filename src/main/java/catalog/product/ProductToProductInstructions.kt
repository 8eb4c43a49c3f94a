/*
 * Describes the navigation step from the product screen to the instructions screen, passing an
 * array of ProductCertificate, an array of instruction strings and the product code. Certificates
 * are stored as a Parcelable array and instructions as a string array. Both arrays are compared
 * and hashed by content.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificate

class ProductToProductInstructions(val certificates: Array<ProductCertificate>, val instructions: Array<String>, val productCode: Long) : NavDirections {
    override val actionId = R.id.action_productFragment_to_product_instructions_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("certificates", this.certificates)
            result.putStringArray("instructions", this.instructions)
            result.putLong("productCode", this.productCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToProductInstructions

        // Arrays compare by content here, as hashCode hashes them
        if (!certificates.contentEquals(other.certificates)) return false
        // The string array follows the same content rule. Element order matters, so the same
        // strings in a different order make the steps unequal.
        if (!instructions.contentEquals(other.instructions)) return false
        if (productCode != other.productCode) return false

        return true
    }

    override fun hashCode(): Int {
        // An empty array has a content hash of 1. Two steps with empty arrays and the same code
        // are therefore equal and hash alike.
        var result = certificates.contentHashCode()
        result = 31 * result + instructions.contentHashCode()
        result = 31 * result + productCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToProductInstructionsFragment(" +
                "certificates=${certificates.contentToString()}, " +
                "instructions=${instructions.contentToString()}, productCode=$productCode)"
    }
}
