/*
 * Holds the navigation arguments of the create-estimate title dialog and rebuilds them from a
 * Bundle. fromBundle reads three keys: mode is required and must not be null, id falls back to 0
 * when absent, and title falls back to null.
 */
package app.profile.estimate

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileCreateEstimateTitleDialogArgs(
    val mode: String,
    val id: Long,
    val title: String?
) : NavArgs {

    override fun toString(): String {
        return "ProfileCreateEstimateTitleDialogFragmentArgs(" + "mode=" + mode + ", " + "id=" + id + ", " + "title=" + title + ")"
    }

    companion object {

        /**
         * @hide
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileCreateEstimateTitleDialogArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = ProfileCreateEstimateTitleDialogArgs::class.java.classLoader
            val __mode: String?
            if (bundle.containsKey("mode")) {
                __mode = bundle.getString("mode")
                if (__mode == null) {
                    throw java.lang.IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __id: Long
            if (bundle.containsKey("id")) {
                // A key that is present but holds a non-long value also yields 0, since getLong
                // returns its default in that case.
                __id = bundle.getLong("id")
            } else {
                __id = 0
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            return ProfileCreateEstimateTitleDialogArgs(__mode, __id, __title)
        }
    }
}
