/*
 * Carries the media viewer's navigation arguments and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when a required key is missing or items is null. hashCode is overridden
 * so that it hashes the array contents rather than the array reference.
 */
package app.mediaviewer.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

data class MediaViewerArgs(
    val position: Int,
    val productCode: String?,
    val productName: String?,
    val isNeedReturnResult: Boolean,
    val items: Array<MediaContentItem>
) : NavArgs {

    /**
     * Example: with empty items (content hash 1), position 2, isNeedReturnResult true (1231) and
     * both strings null, the hash runs 1 → 33 → 2254 → 69874 → 2166094.
     */
    override fun hashCode(): Int {
        var result = items.contentHashCode()
        result = 31 * result + position
        result = 31 * result + isNeedReturnResult.hashCode()
        result = 31 * result + (productCode?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists items first, then position, then the flag, then the strings, which is not the
     * constructor order.
     */
    override fun toString(): String =
        "MediaViewerFragmentArgs(items=" + items.contentToString() + ", position=" + position +
            ", isNeedReturnResult=" + isNeedReturnResult + ", productCode=" + productCode +
            ", productName=" + productName + ")"

    companion object {
        /**
         * @param bundle The bundle to read the Arguments from
         * @return The Argument instance
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaViewerArgs {
            // Set before any read so that Parcelable items are unmarshalled with the class loader
            // that loaded MediaViewerArgs.
            bundle.classLoader = MediaViewerArgs::class.java.classLoader
            if (bundle.containsKey("items")) {
                // Each element is cast to MediaContentItem, so any other Parcelable throws
                // ClassCastException. The result is null when the stored value is null or is not a
                // Parcelable array.
                val items = bundle.getParcelableArray("items")?.map { it as MediaContentItem }?.toList()
                if (items != null)
                    return MediaViewerArgs(
                        items = items.toTypedArray(),
                        position = when {
                            // Position has no default: a bundle that has items but no position is
                            // rejected.
                            bundle.containsKey("position") -> bundle.getInt("position")
                            else -> throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
                        },
                        productCode = when {
                            // productCode and productName fall back to null when their keys are
                            // absent.
                            bundle.containsKey("productCode") -> bundle.getString("productCode")
                            else -> null
                        },
                        productName = when {
                            bundle.containsKey("productName") -> bundle.getString("productName")
                            else -> null
                        },
                        isNeedReturnResult = when {
                            // An absent flag defaults to true, so a caller must store false
                            // explicitly to turn it off.
                            bundle.containsKey("isNeedReturnResult") -> bundle.getBoolean("isNeedReturnResult")
                            else -> true
                        },
                    ) else
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
