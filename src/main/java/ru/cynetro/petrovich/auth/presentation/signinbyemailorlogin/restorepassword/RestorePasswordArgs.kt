package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword

import android.os.Bundle
import androidx.navigation.NavArgs

/** The restore-password screen's argument: the email typed on the sign-in screen (key "email"). */
data class RestorePasswordArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RestorePasswordArgs(bundle.getString("email").orEmpty())
    }
}
