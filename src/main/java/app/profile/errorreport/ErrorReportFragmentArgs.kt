/*
 * Reads the error report screen's optional name, phone and email arguments from a navigation
 * Bundle. A key that is absent leaves its value null, which matches the constructor defaults.
 */
package app.profile.errorreport

import android.os.Bundle
import androidx.navigation.NavArgs

data class ErrorReportFragmentArgs(
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorReportFragmentArgs {
            // The class loader is set before any reads, so the Bundle unpacks its contents with
            // this class's loader.
            bundle.setClassLoader(ErrorReportFragmentArgs::class.java.classLoader)
            var name: String? = null
            if (bundle.containsKey("name")) {
                name = bundle.getString("name")
            }
            var phone: String? = null
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone")
            }
            var email: String? = null
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
            }
            return ErrorReportFragmentArgs(name, phone, email)
        }
    }
}
