/*
 * Carries the dashboard screen's navigation arguments. fromBundle reads each key on its own and
 * falls back to 0 or false when the key is absent, which matches the constructor defaults.
 */
package app.catalog.dashboard

import android.os.Bundle

import androidx.navigation.NavArgs

data class CatalogDashboardFragmentArgs(
  val estimateId: Long = 0,
  val hasNavigationBackIcon: Boolean = false
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): CatalogDashboardFragmentArgs {
      bundle.setClassLoader(CatalogDashboardFragmentArgs::class.java.classLoader)
      val __estimateId : Long
      // A key that is present wins; for example, a bundle holding only hasNavigationBackIcon=true
      // gives estimateId 0 and true.
      if (bundle.containsKey("estimateId")) {
        __estimateId = bundle.getLong("estimateId")
      } else {
        __estimateId = 0
      }
      val __hasNavigationBackIcon : Boolean
      if (bundle.containsKey("hasNavigationBackIcon")) {
        __hasNavigationBackIcon = bundle.getBoolean("hasNavigationBackIcon")
      } else {
        __hasNavigationBackIcon = false
      }
      return CatalogDashboardFragmentArgs(__estimateId, __hasNavigationBackIcon)
    }
  }
}
