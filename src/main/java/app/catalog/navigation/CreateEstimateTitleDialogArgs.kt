/*
 * Rebuilds the dialog's navigation arguments from a Bundle and compares them by value. mode is
 * required, a missing id falls back to 0, and a missing title falls back to null. equals, hashCode
 * and toString all use the same three fields.
 */
package app.catalog.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class CreateEstimateTitleDialogArgs(
    val mode: String,
    val id: Long,
    val title: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateEstimateTitleDialogArgs {
            // Set before any read so that values in the bundle are unparceled with this class's
            // loader.
            bundle.classLoader = CreateEstimateTitleDialogArgs::class.java.classLoader
            val mode: String?
            if (bundle.containsKey("mode")) {
                mode = bundle.getString("mode")
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // A missing id becomes 0L, and a missing or stored-null title becomes null.
            var id = 0L
            if (bundle.containsKey("id")) {
                id = bundle.getLong("id")
            }
            var title: String? = null
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            }
            return CreateEstimateTitleDialogArgs(mode, id, title)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateEstimateTitleDialogArgs) return false

        if (mode != other.mode) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title adds 0, which matches equals; for example, id 5 with no title gives
        // (mode.hashCode() * 31 + 5) * 31.
        return (mode.hashCode() * 31 + id.hashCode()) * 31 + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CatalogCreateEstimateTitleDialogFragmentArgs(mode=$mode, id=$id, title=$title)"
    }
}
