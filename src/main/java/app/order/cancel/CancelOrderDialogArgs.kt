/*
 * Rebuilds three required arguments from a navigation Bundle: clue, order id and an array of
 * CancelOrderReason. fromBundle reads them in that order and throws on the first one that is
 * missing or null. Reasons travel as a Parcelable array and are cast back element by element.
 */
package app.order.cancel

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.orderscore.data.model.CancelOrderReason

class CancelOrderDialogArgs(
        val clue: String,
        val orderId: String,
        val reasons: Array<CancelOrderReason>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelOrderDialogArgs {
            bundle.classLoader = CancelOrderDialogArgs::class.java.classLoader
            val __clue: String?
            if (bundle.containsKey("clue")) {
                __clue = bundle.getString("clue")
                if (__clue == null) {
                    throw IllegalArgumentException("Argument \"clue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clue\" is missing and does not have an android:defaultValue")
            }
            val __orderId: String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __reasons: Array<CancelOrderReason>?
            if (bundle.containsKey("reasons")) {
                // getParcelableArray returns Parcelable[], so each element is cast to
                // CancelOrderReason and copied into a new typed array. An element of another type
                // throws ClassCastException, and an empty array passes as a valid empty list.
                __reasons = bundle.getParcelableArray("reasons")?.map { it as CancelOrderReason }?.toTypedArray()
                if (__reasons == null) {
                    throw IllegalArgumentException("Argument \"reasons\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reasons\" is missing and does not have an android:defaultValue")
            }
            return CancelOrderDialogArgs(__clue, __orderId, __reasons)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CancelOrderDialogArgs -> clue == other.clue
                    && orderId == other.orderId
                    && reasons == other.reasons
            else -> false
        }
    }

    /**
     * Combines the three fields with the multiplier 31, and reasons contributes its content hash,
     * so arrays with equal elements hash alike. With field hashes a, b and c the result is (a*31 +
     * b)*31 + c, and Int overflow wraps silently.
     */
    override fun hashCode(): Int =
            clue.hashCode()
                    .let {
                        it * 31 + orderId.hashCode()
                    }
                    .let {
                        it * 31 + reasons.contentHashCode()
                    }

    /**
     * contentToString lists the reasons' elements instead of the array's identity string.
     */
    override fun toString(): String = "CancelOrderDialogArgs(clue=$clue, orderId=$orderId, reasons=${reasons.contentToString()})"
}
