/*
 * Describes one navigation step from the product screen to a dialog, carrying an AlnoBex, a
 * section code and an estimate id. The navigation library reads actionId to pick the destination
 * and reads arguments to build the Bundle the dialog receives. equals and hashCode compare all
 * three values, so two steps built from equal data count as the same step.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex

/**
 * AlnoBex must be Parcelable or Serializable, or reading arguments throws. sectionCode and
 * estimateId always carry a value.
 */
class ProductToAlnoBexDialog(val alnoBex: AlnoBex, val sectionCode: Long, val estimateId: Long) : NavDirections {
    /**
     * The keys put into the Bundle below must match the argument names that this action's
     * destination reads.
     */
    override val actionId = R.id.action_productFragment_to_product_kit_dialog_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so a change to one returned Bundle does not
            // reach the next.
            val result = Bundle()
            // Parcelable is tried first, so a AlnoBex that implements both interfaces travels
            // as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AlnoBex::class.java)) {
                result.putParcelable("alnoBex", this.alnoBex as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlnoBex::class.java)) {
                result.putSerializable("alnoBex", this.alnoBex as Serializable)
            } else {
                // The check is on the declared class and not on the value, so if it fails it fails
                // on every read of arguments.
                throw UnsupportedOperationException(AlnoBex::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putLong("sectionCode", this.sectionCode)
            result.putLong("estimateId", this.estimateId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (other?.javaClass != javaClass) return false

        other as ProductToAlnoBexDialog

        if (alnoBex != other.alnoBex) return false
        if (sectionCode != other.sectionCode) return false
        if (estimateId != other.estimateId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alnoBex.hashCode()
        result = 31 * result + sectionCode.hashCode()
        // For example, a alnoBex hash of 0 with sectionCode 1 and estimateId 2 gives 31 * (31 *
        // 0 + 1) + 2 = 33.
        result = 31 * result + estimateId.hashCode()
        // The fields are hashed in the same order that equals checks them, so equal steps hash
        // alike.
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToAlnoBexDialogFragment(alnoBex=$alnoBex, " +
                "sectionCode=$sectionCode, estimateId=$estimateId)"
    }
}
