/*
 * Describes the navigation step from the product screen to the dialog for titling an estimate. It
 * passes a mode string, an optional title and an id, and the id is 0 when the caller leaves it
 * out.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ProductToCreateEstimateTitleDialog(val mode: String, val title: String?, val id: Long = 0) : NavDirections {
    override val actionId = R.id.action_productFragment_to_catalog_create_estimate_title_dialog_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("mode", this.mode)
            // With the default, the dialog receives 0 under "id". A null title is still stored
            // under its key.
            result.putLong("id", this.id)
            result.putString("title", this.title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToCreateEstimateTitleDialog

        if (mode != other.mode) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses mode, id and title in turn, the same fields that equals checks, so equal
        // steps hash alike.
        var result = mode.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToCatalogCreateEstimateTitleDialogFragment(mode=$mode, id=$id, title=$title)"
    }
}
