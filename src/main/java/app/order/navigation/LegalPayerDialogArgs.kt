/*
 * Rebuilds the legal payer dialog's arguments from a Bundle. fromBundle reads name, inn and kpp in
 * that order and throws IllegalArgumentException at the first rule broken. The caller therefore
 * gets either a complete object or an exception that names the failing key.
 */
package app.order.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegalPayerDialogArgs(
    val name: String,
    val inn: String?,
    val kpp: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalPayerDialogArgs {
            // The class loader is set before any read so the Bundle can unpack its contents with
            // this app's classes.
            bundle.setClassLoader(LegalPayerDialogArgs::class.java.classLoader)
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                // A name key that is present but holds null is rejected because the field is
                // non-null. An empty string passes.
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __inn : String?
            if (bundle.containsKey("inn")) {
                // inn and kpp must exist as keys, but their values may be null. A missing key
                // throws, while a null value is kept as null.
                __inn = bundle.getString("inn")
            } else {
                throw IllegalArgumentException("Required argument \"inn\" is missing and does not have an android:defaultValue")
            }
            val __kpp : String?
            if (bundle.containsKey("kpp")) {
                __kpp = bundle.getString("kpp")
            } else {
                throw IllegalArgumentException("Required argument \"kpp\" is missing and does not have an android:defaultValue")
            }
            return LegalPayerDialogArgs(__name, __inn, __kpp)
        }
    }
}
