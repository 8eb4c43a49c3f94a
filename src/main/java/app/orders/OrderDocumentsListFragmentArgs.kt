/*
 * Holds the three arguments of the order documents list screen and rebuilds them from a bundle.
 * fromBundle requires each key to be present with a non-null value and throws
 * IllegalArgumentException otherwise. It copies the parcelable array into a typed DocumentItem
 * array. Equality, hash and text form treat the documents array by content, so two args with equal
 * items match even when they hold different array objects.
 */
package app.orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem

data class OrderDocumentsListFragmentArgs(
    val orderId: String,
    val documents: Array<DocumentItem>,
    val orderClue: String
) :
    NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.orders.OrderDocumentsListFragmentArgs {
            fun Bundle.containsKeyFrom(key: String): Boolean {
                return this.containsKey(key)
            }

            fun Bundle.getStringFrom(key: String): String? {
                return getString(key)
            }

            // Set before any read, so the parcelable DocumentItem values are unmarshalled with
            // this class's loader.
            bundle.classLoader = app.orders.OrderDocumentsListFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value fail with different messages.
            val orderId: String?
            if (bundle.containsKeyFrom("orderId")) {
                orderId = bundle.getStringFrom("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val documents: Array<DocumentItem>?
            if (bundle.containsKey("documents")) {
                val parcelableArray = bundle.getParcelableArray("documents")
                if (parcelableArray != null) {
                    // Each element is cast on its own. An element that is not a DocumentItem,
                    // including a null one, makes the cast throw.
                    val fromO: Array<out Parcelable?> = parcelableArray
                    documents = Array(fromO.size) {
                        fromO[it] as DocumentItem
                    }
                } else {
                    throw IllegalArgumentException("Argument \"documents\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documents\" is missing and does not have an android:defaultValue")
            }
            val orderClue: String?
            if (bundle.containsKeyFrom("orderClue")) {
                orderClue = bundle.getStringFrom("orderClue")
                if (orderClue == null) {
                    throw IllegalArgumentException("Argument \"orderClue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderClue\" is missing and does not have an android:defaultValue")
            }
            return app.orders.OrderDocumentsListFragmentArgs(
                orderId,
                documents,
                orderClue
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        fun getDocuments(`this`: app.orders.OrderDocumentsListFragmentArgs) = `this`.documents

        if (this === other) return true
        if (other !is app.orders.OrderDocumentsListFragmentArgs) return false
        if (orderId != other.orderId) return false
        // contentEquals compares items pairwise, so arrays of the same length with equal elements
        // in the same order match.
        if (!getDocuments(this).contentEquals(getDocuments(other))) return false
        if (orderClue != other.orderClue) return false
        return true
    }

    override fun hashCode(): Int {
        fun getDocuments(`this`: app.orders.OrderDocumentsListFragmentArgs) = `this`.documents

        var result = orderId.hashCode()
        // contentHashCode agrees with contentEquals, so the hash stays consistent with equality.
        result = 31 * result + getDocuments(this).contentHashCode()
        result = 31 * result + orderClue.hashCode()
        return result
    }

    override fun toString(): String {
        fun getDocuments(`this`: app.orders.OrderDocumentsListFragmentArgs) = `this`.documents
        // contentToString lists the items, e.g. documents=[a, b], instead of the array's identity.
        return "OrderDocumentsListFragmentArgs(orderId=$orderId, documents=${getDocuments(this).contentToString()}, orderClue=$orderClue)"
    }
}
