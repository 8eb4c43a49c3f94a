/*
 * Navigation action from the orders list to a single order screen. Each read of arguments puts
 * clue, hash, orderId, number and created into a new Bundle, and equality and hashing cover those
 * same five values.
 */
package orders.list

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.orders.R

class OrderFragmentAction(
    val clue: String,
    val hash: String,
    val number: String?,
    val created: Long,
) : NavDirections {
    // Always passed empty for this action.
    val orderId: String = ""

    override val actionId: Int
        get() = R.id.action_ordersFragment_to_orderFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("clue", this.clue)
            result.putString("hash", this.hash)
            result.putString("orderId", this.orderId)
            // number may be null, and putString stores that null, so the key is still present.
            result.putString("number", this.number)
            result.putLong("created", this.created)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as OrderFragmentAction
        if (this.clue != other.clue) return false
        if (this.hash != other.hash) return false
        // orderId is a constant, so it never makes two actions unequal.
        if (this.orderId != other.orderId) return false
        if (this.number != other.number) return false
        if (this.created != other.created) return false
        return true
    }

    override fun hashCode(): Int {
        var result = clue.hashCode()
        result = 31 * result + hash.hashCode()
        // The constant orderId adds the same amount to every hash.
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        return result
    }

    override fun toString():
        String = "ActionOrdersFragmentToOrderFragment(clue=$clue, hash=$hash, orderId=$orderId, number=$number, created=$created)"
}
