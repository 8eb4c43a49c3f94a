package ru.cynetro.petrovich.profile.presentation.changephone

import android.os.Bundle
import androidx.navigation.NavArgs

/** The phone-change screen's argument: the number to start from, which ChangePhoneAction puts under "newPhone". */
data class ChangePhoneArgs(val phone: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChangePhoneArgs(bundle.getString("newPhone"))
    }
}
