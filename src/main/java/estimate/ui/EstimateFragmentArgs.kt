/*
 * Reads the estimate screen's arguments back from a Bundle written by
 * ActionEstimateFragmentToEstimateFragment. Only title is required; every other key falls back to
 * a default when it is absent.
 */
package estimate.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class EstimateFragmentArgs(
    val title: String,
    val id: Long,
    val countProducts: Long,
    val created: Long,
    val needUpdateEstimates: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EstimateFragmentArgs {
            // The class loader is set before any read, so values in the Bundle resolve with this
            // class's loader.
            bundle.setClassLoader(EstimateFragmentArgs::class.java.classLoader)
            // Missing keys give zero or false. For example, a Bundle holding only title "A" yields
            // id 0, countProducts 0, created 0 and needUpdateEstimates false.
            val id = if (bundle.containsKey("id")) bundle.getLong("id") else 0L
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A title key that is present but holds null is rejected with its own message,
            // separate from the missing-key case.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return EstimateFragmentArgs(
                title,
                id,
                if (bundle.containsKey("countProducts")) bundle.getLong("countProducts") else 0L,
                if (bundle.containsKey("created")) bundle.getLong("created") else 0L,
                if (bundle.containsKey("needUpdateEstimates")) bundle.getBoolean("needUpdateEstimates") else false
            )
        }
    }
}
