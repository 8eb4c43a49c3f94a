/*
 * Rebuilds the order screen's arguments from a Bundle. fromBundle checks the keys in declaration
 * order: clue, hash and orderId must be present and non-null, or it throws
 * IllegalArgumentException naming the first key that fails. number and created are optional and
 * fall back to null and -1, so a Bundle that omits them still yields an object.
 */
package app.order.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderFragmentArgs(
    val clue: String,
    val hash: String,
    val orderId: String,
    val number: String?,
    val created: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            // The class loader is set before reading so the Bundle's contents are unpacked with
            // this app's classes.
            bundle.setClassLoader(OrderFragmentArgs::class.java.classLoader)
            val __clue : String?
            if (bundle.containsKey("clue")) {
                __clue = bundle.getString("clue")
                // A key that is present but holds null fails just like a missing key, but with a
                // different message, so the two cases can be told apart in logs.
                if (__clue == null) {
                    throw IllegalArgumentException("Argument \"clue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clue\" is missing and does not have an android:defaultValue")
            }
            val __hash : String?
            if (bundle.containsKey("hash")) {
                __hash = bundle.getString("hash")
                if (__hash == null) {
                    throw IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hash\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __number : String?
            if (bundle.containsKey("number")) {
                // number may be absent or null, and both cases give a null field.
                __number = bundle.getString("number")
            } else {
                __number = null
            }
            val __created : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real 0. For example, a Bundle holding only the three
            // required strings yields created = -1.
            if (bundle.containsKey("created")) {
                __created = bundle.getLong("created")
            } else {
                __created = -1
            }
            return OrderFragmentArgs(__clue, __hash, __orderId, __number, __created)
        }
    }
}
