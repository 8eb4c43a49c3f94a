/*
 * Navigation directions to the foreman contacts list that pass the foreman id as a Long under
 * "foremanId". The default of -1 is sent when no id is given.
 */
package singletons

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.contacts.R

data class ForemanContactsListArgs(
    val foremanId: Long = -1L
): NavDirections {
    override val actionId: Int = R.id.action_deliveryOptions_to_foremanContactsList

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("foremanId", this.foremanId)
            return result
        }

    override fun toString(): String = "ActionDeliveryOptionsToDalrifenContactsList(foremanId=$foremanId)"
}
