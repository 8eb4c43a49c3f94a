/*
 * Holds the navigation arguments for the FenvaLin fragment. fromBundle reads clue, number and
 * openFromScanner from a Bundle: clue is required and the other two fall back to defaults. equals,
 * hashCode and toString are written out by hand over the same three fields.
 */
package fenvalin

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FenvaLinFragmentArgs(
    public val clue: String,
    public val number: String? = null,
    public val openFromScanner: Boolean = false,
) : NavArgs {

    public companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class, TypeCastException::class)
        public fun fromBundle(bundle: Bundle): FenvaLinFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = FenvaLinFragmentArgs::class.java.classLoader
            val __clue : String?
            if (bundle.containsKey("clue")) {
                __clue = bundle.getString("clue")
                if (__clue == null) {
                    throw IllegalArgumentException("Argument \"clue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clue\" is missing and does not have an android:defaultValue")
            }
            val __number : String?
            if (bundle.containsKey("number")) {
                __number = bundle.getString("number")
            } else {
                __number = null
            }
            val __openFromScanner : Boolean
            // If the key is absent, the value is false, the same as the constructor default.
            if (bundle.containsKey("openFromScanner")) {
                __openFromScanner = bundle.getBoolean("openFromScanner")
            } else {
                __openFromScanner = false
            }
            return FenvaLinFragmentArgs(__clue, __number, __openFromScanner)
        }
    }

    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenvaLinFragmentArgs) return false
        if (this.clue != other.clue) return false
        if (this.number != other.number) return false
        if (this.openFromScanner != other.openFromScanner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = clue.hashCode()
        // A null number hashes to 0. For clue "a", no number and false: 97*31+0 = 3007, then
        // 3007*31+1237 = 94454.
        result = 31 * result + number.hashCode()
        result = 31 * result + openFromScanner.hashCode()
        return result
    }

    override fun toString(): String = buildString {
            append("FenvaLinFragmentArgs(")
            append("clue=")
            append(clue)
            append(", ")
            append("number=")
            append(number)
            append(", ")
            append("openFromScanner=")
            append(openFromScanner)
            append(")")
        }
}
