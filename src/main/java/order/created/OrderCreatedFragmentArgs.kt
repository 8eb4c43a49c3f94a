/*
 * Rebuilds the order-created screen's arguments from a navigation bundle, checking each of the six
 * keys in turn. The three strings must be present and non-null, and the date and first-order flag
 * need only be present. The contact must be present, non-null and of a class a bundle can hold.
 * Any failure throws before an object is made, and keys are checked in field order, so the first
 * missing one in that order names the exception.
 */
package order.created

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.contacts.data.model.Contact

data class OrderCreatedFragmentArgs(
    val orderHash: String,
    val orderId: String,
    val order1cNumber: String,
    val dateCreated: Long,
    val isFirstOrder: Boolean,
    val userContact: Contact
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCreatedFragmentArgs {
            // Setting the class loader lets the bundle unparcel a custom Contact value when it is
            // read below.
            bundle.classLoader = OrderCreatedFragmentArgs::class.java.classLoader
            val orderHash: String?
            if (bundle.containsKey("orderHash")) {
                orderHash = bundle.getString("orderHash")
                if (orderHash == null) {
                    throw IllegalArgumentException("Argument \"orderHash\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHash\" is missing and does not have an android:defaultValue")
            }

            val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val order1cNumber: String?
            if (bundle.containsKey("order1cNumber")) {
                order1cNumber = bundle.getString("order1cNumber")
                if (order1cNumber == null) {
                    throw IllegalArgumentException("Argument \"order1cNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order1cNumber\" is missing and does not have an android:defaultValue")
            }

            // Primitive values cannot be null, so only presence is checked, and a stored 0 for
            // dateCreated passes as a real value.
            if (bundle.containsKey("dateCreated")) {
                val dateCreated = bundle.getLong("dateCreated")
                val isFirstOrder: Boolean
                if (bundle.containsKey("isFirstOrder")) {
                    isFirstOrder = bundle.getBoolean("isFirstOrder")
                    val userContact: Contact?
                    if (bundle.containsKey("userContact")) {
                        // This check runs only when the key exists, so a Contact class that is
                        // neither Parcelable nor Serializable fails here rather than at the cast
                        // below.
                        if (!Parcelable::class.java.isAssignableFrom(Contact::class.java) && !Serializable::class.java.isAssignableFrom(
                                Contact::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(
                                Contact::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }

                        // A value of another class under this key makes the cast throw
                        // ClassCastException, not IllegalArgumentException.
                        userContact = bundle.get("userContact") as Contact?
                        if (userContact == null) {
                            throw IllegalArgumentException("Argument \"userContact\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"userContact\" is missing and does not have an android:defaultValue")
                    }

                    // Reached only when all six keys pass; a bundle lacking isFirstOrder, for
                    // example, stops at the else branch below even if userContact is fine.
                    return OrderCreatedFragmentArgs(orderHash, orderId, order1cNumber, dateCreated, isFirstOrder, userContact)
                } else {
                    throw IllegalArgumentException("Required argument \"isFirstOrder\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dateCreated\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
