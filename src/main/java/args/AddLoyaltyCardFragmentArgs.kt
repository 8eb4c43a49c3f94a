package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The add-card screen's argument: the card number the user has now (none when he has no card). */
data class AddLoyaltyCardFragmentArgs(
    val cardNumber: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLoyaltyCardFragmentArgs =
            AddLoyaltyCardFragmentArgs(bundle.getString("cardNumber")?.takeIf { it.isNotEmpty() })
    }
}
