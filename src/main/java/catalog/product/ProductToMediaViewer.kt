/*
 * Describes the navigation step from the product screen into the media viewer graph. It passes an
 * array of MediaContentItem, a start position, the product's code and name, and the
 * isNeedReturnResult flag. The getter writes the items as a Parcelable array and writes every
 * other value under a key of its own name. Arrays are compared and hashed by content, so two steps
 * built from different array instances that hold equal items are equal.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

class ProductToMediaViewer(
    val position: Int,
    val productCode: String,
    val productName: String,
    val isNeedReturnResult: Boolean,
    val items: Array<MediaContentItem>
) : NavDirections {
    override val actionId = R.id.action_productFragment_to_mediaViewerGraph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray("items", this.items)
            // The position is passed as given, and nothing here ties it to items.size.
            result.putInt("position", this.position)
            result.putBoolean("isNeedReturnResult", this.isNeedReturnResult)
            result.putString("productCode", this.productCode)
            result.putString("productName", this.productName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToMediaViewer

        // Arrays compare by content here, as hashCode hashes them
        if (!items.contentEquals(other.items)) return false
        if (position != other.position) return false
        if (productCode != other.productCode) return false
        if (productName != other.productName) return false
        if (isNeedReturnResult != other.isNeedReturnResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.contentHashCode()
        // Because position is already an Int, it is added directly without calling hashCode().
        result = 31 * result + position
        result = 31 * result + productCode.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + isNeedReturnResult.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints each item, not the array's identity.
        return "ActionProductFragmentToMediaViewerGraph(items=${items.contentToString()}, " +
                "position=$position, productCode=$productCode, productName=$productName, " +
                "isNeedReturnResult=$isNeedReturnResult)"
    }
}
