/*
 * Navigation arguments for the instruction detail screen, holding a file URI and a file name as
 * strings. fromBundle rebuilds them from a Bundle, requires both keys to be present and non-null,
 * and otherwise throws IllegalArgumentException naming the key at fault.
 */
package app.instruction.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductInstructionDetailFragmentArgs(

    val fileUri: String,

    val fileName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInstructionDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader, so values read from the
            // bundle are resolved with it.
            bundle . setClassLoader(ProductInstructionDetailFragmentArgs::class.java.classLoader)
            val __fileUri: String?
            if (bundle.containsKey("fileUri")) {
                __fileUri = bundle.getString("fileUri")
                // A key can be present but map to null, for example after putString("fileUri",
                // null); that case gets its own error message, apart from a missing key.
                if (__fileUri == null) {
                    throw IllegalArgumentException("Argument \"fileUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileUri\" is missing and does not have an android:defaultValue")
            }
            val __fileName: String?
            if (bundle.containsKey("fileName")) {
                __fileName = bundle.getString("fileName")
                if (__fileName == null) {
                    throw IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            }
            return ProductInstructionDetailFragmentArgs(__fileUri, __fileName)
        }
    }
}
