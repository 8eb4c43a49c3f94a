/*
 * Describes a navigation action from the order screen to the cancel-order dialog, carrying the
 * clue, the order id and an array of cancellation reasons. The actionId selects the destination,
 * and the arguments getter packs the three values under their own names as keys. Because reasons
 * is an array, equals, hashCode and toString are written by hand so that they work on the array's
 * contents rather than its identity.
 */
package app.order.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason

data class ActionOrderFragmentToCancelOrderDialog(
    val clue: String,
    val orderId: String,
    val reasons: Array<CancelOrderReason>
) : NavDirections {
    override val actionId: Int = R.id.action_orderFragment_to_cancelOrderDialog

    /**
     * A new Bundle is built on every read of arguments, so nothing is cached between navigations.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("clue", this.clue)
        result.putString("orderId", this.orderId)
        result.putParcelableArray("reasons", this.reasons)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionOrderFragmentToCancelOrderDialog

        if (clue != other.clue) return false
        if (orderId != other.orderId) return false
        // contentEquals compares element by element, so two directions whose distinct arrays hold
        // equal reasons count as equal, which plain data-class equality on an array field would
        // not do.
        if (!reasons.contentEquals(other.reasons)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clue.hashCode()
        result = 31 * result + orderId.hashCode()
        // Arrays.hashCode hashes the array contents, keeping hashCode consistent with the
        // content-based equals above.
        result = 31 * result + java.util.Arrays.hashCode(reasons)
        return result
    }

    override fun toString(): String {
        return "ActionOrderFragmentToCancelOrderDialog(clue=$clue, orderId=$orderId, reasons=${reasons.contentToString()})"
    }
}
