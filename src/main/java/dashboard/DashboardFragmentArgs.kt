/*
 * Reads the dashboard fragment's optional link argument from a navigation bundle, setting the
 * bundle's class loader to this class's own first. A missing "link" key gives null.
 */
package dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardFragmentArgs(
    val link: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            bundle.setClassLoader(DashboardFragmentArgs::class.java.classLoader)
            return DashboardFragmentArgs(
                link = if (bundle.containsKey("link")) {
                    bundle.getString("link")
                } else {
                    null
                }
            )
        }
    }
}
