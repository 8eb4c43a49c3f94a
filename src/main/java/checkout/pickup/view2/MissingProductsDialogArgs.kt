/*
 * Navigation to the missing products dialog: a fixed action id plus a Bundle holding the products
 * under "products". Equality, hash and text are written by hand to use the array's contents.
 */
package checkout.pickup.view2

import ru.cynetro.petrovich.cart.R

data class MissingProductsDialogArgs(
    val products: Array<ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct>
) : androidx.navigation.NavDirections {
    override val actionId: Int get() = R.id.actionZalmeRoToMissingProductsDialog

    override val arguments: android.os.Bundle
        get() {
            val result = android.os.Bundle()
            result.putParcelableArray("products", this.products)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissingProductsDialogArgs) return false

        // contentEquals compares elements, so args built from two separate arrays with equal items
        // are equal.
        if (!this.products.contentEquals(other.products)) return false

        return true
    }

    override fun hashCode(): Int {
        return java.util.Arrays.hashCode(this.products)
    }

    override fun toString(): kotlin.String {
        return "ActionZalmeRoToMissingProductsDialog(" +
            "products=${java.util.Arrays.toString(products)}" +
            ")"
    }


}
