/*
 * Rebuilds the create-question screen's arguments from a navigation Bundle. It throws
 * IllegalArgumentException when a required key is missing or the name is null.
 */
package catalog.createquestion

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateQuestionFragmentArgs(
    val productCode: Long,
    val productName: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateQuestionFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CreateQuestionFragmentArgs::class.java.classLoader
            val __productCode: Long
            // Both keys are required and have no default. containsKey is checked first because
            // getLong returns 0 for a missing key, which would otherwise pass unnoticed.
            if (bundle.containsKey("productCode")) {
                __productCode = bundle.getLong("productCode")
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            val __productName: String?
            if (bundle.containsKey("productName")) {
                __productName = bundle.getString("productName")
                // A key that is present but holds null gets its own message, so it can be told
                // apart from a missing key.
                if (__productName == null) {
                    throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            return CreateQuestionFragmentArgs(
                __productCode,
                __productName,
            )
        }
    }
}
