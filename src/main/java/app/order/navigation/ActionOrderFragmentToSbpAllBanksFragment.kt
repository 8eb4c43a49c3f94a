/*
 * Navigation action from the order screen to the list of all SBP banks, carrying the order guid
 * and an array of bank members. The Bundle is rebuilt on each read of arguments. equals, hashCode
 * and toString are overridden so the banks array is compared, hashed and printed by content
 * instead of by reference.
 */
package app.order.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

data class ActionOrderFragmentToSbpAllBanksFragment(
    val orderGuid: String,
    val banks: Array<SbpBankMember>
) : NavDirections {
    override val actionId: Int = R.id.action_orderFragment_to_sbpAllBanksFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("orderGuid", this.orderGuid)
        // The banks are stored as a Parcelable array, so SbpBankMember has to be a Parcelable type
        // for this call to compile.
        result.putParcelableArray("banks", this.banks)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionOrderFragmentToSbpAllBanksFragment

        if (orderGuid != other.orderGuid) return false
        // Equal banks held in different array instances still make the two directions equal;
        // Arrays.hashCode below matches this rule.
        if (!banks.contentEquals(other.banks)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderGuid.hashCode()
        result = 31 * result + java.util.Arrays.hashCode(banks)
        return result
    }

    override fun toString(): String {
        return "ActionOrderFragmentToSbpAllBanksFragment(orderGuid=$orderGuid, banks=${banks.contentToString()})"
    }
}
