/*
 * Rebuilds catalog screen arguments from a navigation Bundle. fromBundle reads each key in turn
 * and fails only when categoryCode is absent; every other missing key becomes null, or 0L for
 * estimateId. It reads the same key names that CatalogNavAction writes, so the two classes must be
 * changed together.
 */
package app.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import java.io.Serializable

data class CatalogFragmentArgs(
    val categoryCode: Long,
    val brandSlug: String?,
    val estimateId: Long,
    val sort: SortLocal?,
    val sortKey: String?,
    val url: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable sort
            // value can be resolved to the app's own classes.
            bundle.classLoader = CatalogFragmentArgs::class.java.classLoader
            // categoryCode has no fallback: a Bundle without it makes the whole call throw instead
            // of returning arguments.
            val categoryCode = if (bundle.containsKey("categoryCode")) {
                bundle.getLong("categoryCode")
            } else {
                throw IllegalArgumentException("Required argument \"categoryCode\" is missing and does not have an android:defaultValue")
            }
            val brandSlug = if (bundle.containsKey("brandSlug")) {
                bundle.getString("brandSlug")
            } else {
                null
            }
            // A missing estimateId becomes 0L, so an absent value and an explicit 0 look the same
            // to callers.
            val estimateId = if (bundle.containsKey("estimateId")) {
                bundle.getLong("estimateId")
            } else {
                0L
            }
            val sort = if (bundle.containsKey("sort")) {
                when {
                    // SortLocal's supertypes are checked at run time. If it is neither Parcelable
                    // nor Serializable, a present sort key throws UnsupportedOperationException,
                    // while an absent key still yields null.
                    Parcelable::class.java.isAssignableFrom(SortLocal::class.java) || Serializable::class.java.isAssignableFrom(SortLocal::class.java) -> {
                        bundle.get("sort") as SortLocal?
                    }
                    else -> {
                        throw UnsupportedOperationException(SortLocal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            } else {
                null
            }
            val sortKey = if (bundle.containsKey("sortKey")) {
                bundle.getString("sortKey")
            } else {
                null
            }
            val url = if (bundle.containsKey("url")) {
                bundle.getString("url")
            } else {
                null
            }

            return CatalogFragmentArgs(categoryCode, brandSlug, estimateId, sort, sortKey, url)
        }
    }
}
