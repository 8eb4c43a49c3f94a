package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkVersions {

    private const val BASE_VERSION = 0

    /**
     * @return true if the Android S API are available
     */
    fun isSdkAtLeastS(): Boolean {
        // Also true on an R-level preview whose codename is S or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        isCodenameReached("S", Build.VERSION.CODENAME)
                        )
    }

    /**
     * @return true if the Android Tiramisu API are available
     */
    fun isSdkAtLeastTiramisu(): Boolean {
        // Also true on an S_V2-level preview whose codename is Tiramisu or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                        isCodenameReached("Tiramisu", Build.VERSION.CODENAME)
                        )
    }

    /**
     * Check if an alphabetical order codename has been reached taking into account if the platform
     * is still being developed.
     */
    private fun isCodenameReached(codename: String, buildCodename: String): Boolean {
        if ("REL" == buildCodename) {
            // A released platform is not treated as having reached the codename.
            return false
        }
        // Codenames compare alphabetically ignoring case, so "t" reaches "S" but "Q" does not.
        val uppercaseBuild = buildCodename.uppercase()
        val uppercaseCodename = codename.uppercase()
        // The current platform is still in development so check if the given codename is reached.
        return uppercaseBuild.compareTo(uppercaseCodename) >= 0
    }

    object SdkExtensions2 {
        /**
         * SdkExtensions exists only from R, so callers must check the level first.
         */
        @RequiresApi(Build.VERSION_CODES.R)
        fun getExtensionVersion(extensionVersion: Int): Int {
            return SdkExtensions.getExtensionVersion(extensionVersion)
        }
    }

    // Query SDK extension versions
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions2.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions2.getExtensionVersion(Build.VERSION_CODES.R + 1 /* S */)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions2.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions2.getExtensionVersion(1000000)
        }
    }
}
