/*
 * Wraps a SpecialForYou offer as navigation directions to the special-offer details destination.
 * The arguments bundle stores the offer under "offer": as a Parcelable when its class implements
 * Parcelable, otherwise as a Serializable. A class implementing neither makes reading the
 * arguments throw UnsupportedOperationException.
 */
package dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import java.io.Serializable
import ru.cynetro.petrovich.main.R

data class ActionDashboardToSpecialForYouDetails(
    val offer: SpecialForYou
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_dashboard_to_special_for_you_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SpecialForYou::class.java)) {
                result.putParcelable("offer", offer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SpecialForYou::class.java)) {
                result.putSerializable("offer", offer as Serializable)
            } else {
                throw UnsupportedOperationException(SpecialForYou::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
